import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.melrobex.SCActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class ChartboostTest extends LaunchedApp {
	private final SCChartboost chartboost = new SCChartboost();

	/** No ad stays on screen for the next test. */
	@After
	public void closeAd() {
		Chartboost.onBackPressed();
	}

	@Test
	public void interstitialIsCachedAndShown() {
		chartboost.SCChartboost__init("app", "signature");
		chartboost.SCChartboost__cache_interstitial("Home");
		assertTrue(chartboost.SCChartboost__has_interstitial("Home"));
		chartboost.SCChartboost__show_interstitial("Home");
		assertEquals(List.of("SCChartboost.native_callback_status[Home, 0]",
				"SCChartboost.native_callback_status[Home, 5]"), calls());
	}

	@Test
	public void moreAppsAreCachedShownAndClosed() {
		chartboost.SCChartboost__init("app", "signature");
		chartboost.SCChartboost__cache_more_apps("Apps");
		assertTrue(chartboost.SCChartboost__has_more_apps("Apps"));
		chartboost.SCChartboost__show_more_apps("Apps");
		// The activity's back press closes the shown wall, giving the last two statuses.
		app.get().onBackPressed();
		assertEquals(List.of("SCChartboost.native_callback_status[Apps, 7]",
				"SCChartboost.native_callback_status[Apps, 11]",
				"SCChartboost.native_callback_status[Apps, 8]",
				"SCChartboost.native_callback_status[Apps, 9]"), calls());
	}

	@Test
	public void backPressClosesTheAdOrElseFinishes() {
		chartboost.SCChartboost__init("app", "signature");
		chartboost.SCChartboost__cache_interstitial("Home");
		chartboost.SCChartboost__show_interstitial("Home");
		app.get().onBackPressed();
		assertEquals(List.of("SCChartboost.native_callback_status[Home, 0]",
				"SCChartboost.native_callback_status[Home, 5]",
				"SCChartboost.native_callback_status[Home, 2]",
				"SCChartboost.native_callback_status[Home, 3]"), calls());
		// The first back press only closed the ad; the second, with nothing showing, finishes the
		// activity.
		assertFalse(app.get().isFinishing());
		app.get().onBackPressed();
		assertTrue(app.get().isFinishing());
	}

	@Test
	public void showWithNothingCachedFails() {
		chartboost.SCChartboost__init("app", "signature");
		chartboost.SCChartboost__show_interstitial("Nowhere");
		assertEquals(List.of("SCChartboost.native_callback_status[Nowhere, 1]"), calls());
	}

	@Test
	public void lifecycleReachesChartboostOnlyAfterInit() {
		// Both static flags stay true from earlier tests, so they are reset to reach the
		// uninitialized path.
		SCChartboost.mChartboostInitialized = SCActivity.mChartboostInitialized = false;
		app.pause().stop().restart().resume().pause().stop();
		// Before init, caching reaches nothing, and the lifecycle above gave no Chartboost log.
		chartboost.SCChartboost__cache_interstitial("Home");
		assertFalse(chartboost.SCChartboost__has_interstitial("Home"));
		assertEquals(List.of(), calls());
		assertEquals(List.of(), logs("Chartboost"));
		chartboost.SCChartboost__init("app", "signature");
		// Drops the logs of init itself, so only the lifecycle steps below are compared.
		ShadowLog.clear();
		app.restart().resume().pause().stop().destroy();
		assertEquals(List.of("onStart", "onResume", "onPause", "onStop", "onDestroy"),
				logs("Chartboost"));
	}
}
