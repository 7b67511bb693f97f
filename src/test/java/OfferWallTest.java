/*
 * Drives GalvoVik's offer wall and SCActivity's Fyber result handling, checking the native status,
 * credit and error callbacks they give.
 */
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.GalvoVik.GalvoVik;
import com.ideaworks3d.marmalade.NativeSide;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class OfferWallTest extends LaunchedApp {
	private final GalvoVik galvoVik = new GalvoVik();

	@Test
	public void wallShowsAndClosesWhenTheUserComesBack() {
		galvoVik.GalvoVik__init("key");
		galvoVik.GalvoVik__offerwall_show("user");
		// Pausing and resuming stands for the user leaving the wall and coming back, which gives
		// status 2.
		app.pause().resume();
		assertEquals(List.of("GalvoVik.native_callback_ow_status[0, null]",
				"GalvoVik.native_callback_ow_status[2, null]"), calls());
	}

	@Test
	public void creditsReachNative() {
		galvoVik.GalvoVik__init("key");
		galvoVik.GalvoVik__offerwall_get_user_credits("user");
		assertEquals(List.of("GalvoVik.native_callback_ow_result_success[0, 0, true]"), calls());
	}

	@Test
	public void emptyUserIdFails() {
		galvoVik.GalvoVik__init("key");
		galvoVik.GalvoVik__offerwall_show("");
		galvoVik.GalvoVik__offerwall_get_user_credits("");
		assertEquals(List.of("GalvoVik.native_callback_ow_status[1, no user id]",
				"GalvoVik.native_callback_ow_result_error[no user id]"), calls());
	}

	@Test
	public void wallGetsPauseAndRelease() {
		galvoVik.GalvoVik__init("key");
		app.pause().stop().destroy();
		// Pause, stop and destroy reach the wall's publisher as onPause then release; stop adds
		// nothing.
		assertEquals(List.of("onPause", "release"), logs("SSAPublisher"));
	}

	@Test
	public void nothingIsShownBeforeInit() {
		// The flag stays true from earlier tests, so it is reset by reflection.
		ReflectionHelpers.setStaticField(GalvoVik.class, "mInitialized", false);
		galvoVik.GalvoVik__offerwall_show("user");
		galvoVik.GalvoVik__offerwall_get_user_credits("user");
		assertEquals(List.of(), calls());
	}

	@Test
	public void fyberWallClosedReachesNativeOnlyForItsRequest() {
		// Request code 1 is ignored; only 9845 reaches native, whatever the result code.
		app.get().onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(List.of(), calls());
		app.get().onActivityResult(9845, Activity.RESULT_OK, null);
		assertEquals(List.of("SCFyber.native_callback_offerwall_closed[]"), calls());
		// calls() drops repeats, so the second identical callback is visible only after clearing.
		NativeSide.calls.clear();
		app.get().onActivityResult(9845, Activity.RESULT_CANCELED, null);
		assertEquals(List.of("SCFyber.native_callback_offerwall_closed[]"), calls());
	}
}
