/*
 * Base of the extension tests: each test gets a freshly created SCActivity, checked to be the
 * activity both static fields point at, and starts with empty callback and log records.
 */
import static org.junit.Assert.assertSame;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.ideaworks3d.marmalade.NativeSide;
import com.melrobex.SCActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Starts the app as Marmalade's loader does, before each test, with no native callbacks yet.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {
	protected ActivityController<SCActivity> app;

	@Before
	public void launch() {
		app = Robolectric.buildActivity(SCActivity.class).setup();
		assertSame(app.get(), LoaderActivity.m_Activity);
		assertSame(app.get(), SCActivity.mSCActivity);
		// Calls made during launch are dropped so tests see only their own.
		NativeSide.calls.clear();
		ShadowLog.clear();
	}

	/** The native callbacks so far, each once: listeners of earlier inits stay registered. */
	protected static List<String> calls() {
		// LinkedHashSet keeps first-seen order and drops repeats, so one callback heard by two
		// listeners shows once; a real second identical call also vanishes unless calls are
		// cleared between.
		return new ArrayList<String>(new LinkedHashSet<String>(NativeSide.calls));
	}

	protected static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}
}
