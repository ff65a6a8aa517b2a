package tr.com.aldato.alper.toddlerstuba;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** On its own: the process lifecycle is a singleton that the first test of a JVM sets up. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTest {

    @Test
    public void comingBackToTheForegroundShowsTheInterstitial() {
        ActivityController<MainActivity> controller = GameHost.launch();
        GameHost.run(100);
        // The first ON_START comes before the game has an activity, so nothing is shown.
        assertFalse(GameHost.logged("Showing interstitial"));

        controller.pause().stop();
        // The process lifecycle reports ON_STOP 700 ms after the last activity stopped.
        GameHost.run(1000);
        // After the process stop, this start raises ON_START again and shows the interstitial.
        controller.start().resume();

        assertTrue(GameHost.logged("Showing interstitial"));
    }
}
