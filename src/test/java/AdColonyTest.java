import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class AdColonyTest extends LaunchedApp {
	private final SCAdColony adColony = new SCAdColony();

	@Test
	public void rewardedVideoRewardsAndReportsStatuses() {
		adColony.SCADCInit("app", "zone1");
		adColony.SCADCShowV4VC("zone1");
		assertEquals(List.of("SCAdColony.native_callback_adstatus[0]",
				"SCAdColony.native_callback_reward[true, credits, 1]",
				"SCAdColony.native_callback_adstatus[1]",
				"SCAdColony.native_callback_availability[false]"), calls());
	}

	@Test
	public void resumeMakesTheZoneAvailableAgain() {
		adColony.SCADCInit("app", "zone1");
		// Pausing gives no callback; resume then reports zone1 available again through the
		// listener that init registered.
		adColony.SCADCPause();
		assertEquals(List.of(), calls());
		adColony.SCADCResume();
		assertEquals(List.of("SCAdColony.native_callback_availability[true]"), calls());
	}

	@Test
	public void unknownZoneIsNotShownForNoFill() {
		adColony.SCADCInit("app", "zone1");
		adColony.SCADCShowV4VC("zone2");
		assertEquals(List.of("SCAdColony.native_callback_adstatus[2]",
				"SCAdColony.native_callback_adstatus[5]"), calls());
	}

	@Test
	public void nothingIsShownBeforeInit() {
		adColony.SCADCShowV4VC("zone1");
		adColony.SCADCResume();
		assertEquals(List.of(), calls());
	}
}
