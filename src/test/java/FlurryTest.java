/*
 * Tests that SCFlurry session calls appear under the FlurryAgent log tag, start before end.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class FlurryTest extends LaunchedApp {
	private final SCFlurry flurry = new SCFlurry();

	@Test
	public void sessionStartsAndEnds() {
		flurry.SCFlurry__StartSession("key");
		flurry.SCFlurry__EndSession();
		assertEquals(List.of("session started for key", "session ended for key"),
				logs("FlurryAgent"));
	}

	@Test
	public void refusedKeyLeavesNoSession() {
		// With an empty key nothing is logged, not even for the end call that follows.
		flurry.SCFlurry__StartSession("");
		flurry.SCFlurry__EndSession();
		assertEquals(List.of(), logs("FlurryAgent"));
	}
}
