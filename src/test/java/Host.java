/*
 * main runs the single test run through JUnit and exits 0 only if it passes. Each command is
 * resolved by call, which picks a public method by name and argument count, with convert turning
 * each word into that parameter's type and instance giving one object per class, so commands on a
 * class share its state.
 */
import static java.nio.charset.StandardCharsets.UTF_8;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The start: launches the manifest's launcher activity under Robolectric, as Marmalade's loader
 * does on a device, then makes the calls of Marmalade's native side, one a line of standard
 * input: ClassName methodName word word ...
 */
@RunWith(RobolectricTestRunner.class)
public class Host {
	private final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Host.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.melrobex");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Commands on the launcher class then reach the running activity, not a new instance.
		instances.put(launcher, activity);
		System.out.println("started " + activity);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			// Blank lines and single words are skipped; a command needs at least a class and a
			// method.
			if (words.length < 2)
				continue;
			try {
				Object result = call(words);
				// The NO_RESULT sentinel tells a void method from one returning null, which prints
				// -> null; a byte[] result prints as UTF-8 text.
				if (result != NO_RESULT)
					System.out.println("-> " + (result instanceof byte[]
							? new String((byte[]) result, UTF_8) : result));
			} catch (InvocationTargetException e) {
				System.out.println("cannot call " + line + ": " + e.getCause());
			} catch (Exception e) {
				System.out.println("cannot call " + line + ": " + e);
			}
		}
	}

	private static final Object NO_RESULT = new Object();

	private Object call(String[] words) throws Exception {
		Class<?> type = Class.forName(words[0]);
		for (Method method : type.getMethods()) {
			Class<?>[] parameters = method.getParameterTypes();
			// The first public method, inherited ones included, with this name and count wins;
			// overloads of equal count are not told apart by parameter type.
			if (!method.getName().equals(words[1]) || parameters.length != words.length - 2)
				continue;
			Object[] args = new Object[parameters.length];
			for (int i = 0; i < args.length; i++)
				args[i] = convert(words[i + 2], parameters[i]);
			Object target = Modifier.isStatic(method.getModifiers()) ? null : instance(type);
			method.setAccessible(true);
			Object result = method.invoke(target, args);
			return method.getReturnType() == void.class ? NO_RESULT : result;
		}
		throw new NoSuchMethodException(words[1] + " with " + (words.length - 2) + " arguments");
	}

	private Object instance(Class<?> type) throws Exception {
		Object instance = instances.get(type);
		if (instance == null) {
			// Needs a no-argument constructor; without one the command fails with
			// NoSuchMethodException, printed like other failures.
			Constructor<?> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			instance = constructor.newInstance();
			instances.put(type, instance);
		}
		return instance;
	}

	private static Object convert(String word, Class<?> type) {
		// null gives null for any type; for a primitive parameter invoke then throws, printed as
		// cannot call.
		if (word.equals("null"))
			return null;
		if (type == String.class)
			return word.equals("\"\"") ? "" : word;
		if (type == int.class)
			return Integer.parseInt(word);
		if (type == long.class)
			return Long.parseLong(word);
		if (type == boolean.class)
			return Boolean.parseBoolean(word);
		if (type == byte[].class)
			return word.getBytes(UTF_8);
		throw new IllegalArgumentException("no " + type.getSimpleName() + " from " + word);
	}
}
