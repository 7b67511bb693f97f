import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class GooglePlayServicesTest extends LaunchedApp {
	private final s3eGooglePlayServices services = new s3eGooglePlayServices();

	/** Dispatches the queued hits and gives them as logged. */
	private List<String> dispatchedHits() {
		services.s3eGooglePlayServices__GADispatch();
		List<String> hits = new ArrayList<String>();
		for (String message : logs("GoogleAnalytics"))
			if (message.startsWith("hit "))
				hits.add(message);
		// Clearing makes each call see only the hits of its own dispatch.
		ShadowLog.clear();
		return hits;
	}

	private static void assertHit(String hit, String... fields) {
		for (String field : fields)
			assertTrue(hit + " lacks " + field, hit.matches(".*[{ ]" + field + "[,}].*"));
	}

	@Test
	public void advertisingIdReachesNative() {
		services.s3eGooglePlayServices__AdvertisingId();
		assertEquals(1, calls().size());
		// The advertising id comes as a 36-character UUID string, random each run.
		assertTrue(calls().get(0).matches(
				"s3eGooglePlayServices\\.native_callback_advertising_id\\[[-0-9a-f]{36}\\]"));
	}

	@Test
	public void screenViewGoesOnTheTrackerOfTheKey() {
		services.s3eGooglePlayServices__GAInit("UA-1");
		services.s3eGooglePlayServices__GATrackPageView("Home");
		List<String> hits = dispatchedHits();
		assertEquals(1, hits.size());
		assertHit(hits.get(0), "type=screenview", "screen=Home", "tid=UA-1");
	}

	@Test
	public void eventCarriesItsFourValues() {
		services.s3eGooglePlayServices__GAInit("UA-1");
		services.s3eGooglePlayServices__GATrackEvent("game", "win", "level1", 3);
		List<String> hits = dispatchedHits();
		assertEquals(1, hits.size());
		assertHit(hits.get(0), "type=event", "category=game", "action=win", "label=level1",
				"value=3");
	}

	@Test
	public void customDimensionAndNumericMetricSendScreenViews() {
		services.s3eGooglePlayServices__GAInit("UA-1");
		services.s3eGooglePlayServices__GASetCustomDimension(1, "blue");
		// "2.5" parses to a metric and sends a hit; "many" sends none, hence two hits.
		services.s3eGooglePlayServices__GASetCustomMetric(2, "2.5");
		services.s3eGooglePlayServices__GASetCustomMetric(3, "many");
		List<String> hits = dispatchedHits();
		assertEquals(2, hits.size());
		assertHit(hits.get(0), "type=screenview", "cd1=blue");
		assertHit(hits.get(1), "type=screenview", "cm2=2.5");
	}

	@Test
	public void dispatchKeepsThePeriodAndEmptiesTheQueue() {
		services.s3eGooglePlayServices__GAInit("UA-1");
		services.s3eGooglePlayServices__GASetLocalDispatchPeriod(30);
		// Only the period is logged here: init and the setting add no other GoogleAnalytics log
		// line.
		assertEquals(List.of("local dispatch period 30"), logs("GoogleAnalytics"));
		services.s3eGooglePlayServices__GATrackPageView("Home");
		assertEquals(1, dispatchedHits().size());
		// The first dispatch emptied the queue, so a second finds nothing.
		assertEquals(0, dispatchedHits().size());
	}

	@Test
	public void nothingIsTrackedBeforeInit() {
		services.s3eGooglePlayServices__GATrackPageView("Home");
		services.s3eGooglePlayServices__GATrackEvent("game", "win", "level1", 3);
		services.s3eGooglePlayServices__GASetLocalDispatchPeriod(30);
		// Calls before init are dropped, not held for the tracker made later.
		services.s3eGooglePlayServices__GAInit("UA-1");
		assertEquals(0, dispatchedHits().size());
	}
}
