/*
 * Drives the running game through Robolectric as a player would: each test starts MainActivity
 * with GameHost, sends touches at screen points or back-key presses, lets the main looper run so
 * the engine and the ad stubs' posted callbacks get their turn, then checks scene entities, the
 * shared flags in GameResources, sounds played, toasts, logs and started intents. Entities are
 * found by child index and controls are hit at fixed points of the 800x480 landscape screen, so
 * moving or reordering them breaks these tests. Plays are counted by Robolectric's SoundPool
 * shadow per cached file, and one test swaps in a shadow that also counts stops.
 */
package tr.com.aldato.alper.toddlerstuba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    /** Counts SoundPool.stop calls, which Robolectric's own shadow does not record. */
    @Implements(SoundPool.class)
    public static class StopCountingSoundPool extends ShadowSoundPool {
        /**
         * Static, so it counts across the whole test; the toggle test sets it to 0 just before the
         * tap it measures.
         */
        static int stops;

        /**
         * Replaces stop with a counter and calls nothing else; play is inherited, so
         * GameHost.plays still works under this shadow.
         */
        @Implementation
        protected void stop(int streamID) {
            stops++;
        }
    }

    /**
     * A screen y inside the row of drum keys.
     */
    private static final float KEY_Y = 250;

    /** The screen x of the middle of drum key i while the scene is not mirrored. */
    private static float keyX(int i) {
        // keyX(3) is 316 + 40 = 356; an index above 7 throws ArrayIndexOutOfBoundsException.
        return new float[] {46, 137, 226, 316, 406, 497, 587, 677}[i] + 40;
    }

    @Test
    public void startBuildsTheSceneWithBannerAndSounds() {
        MainActivity activity = GameHost.start();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The height ratio is 480 / 430, about 1.116.
        assertEquals(480f / 430, GameResources.HEIGHT_ORAN, 0.001f);
        Scene scene = GameHost.scene(activity);
        // Children by index: 0 is the 800-wide background, 2 holds the eight keys, 3 is the
        // toggle, 4 the ads-free button and 6 the more-games panel.
        assertEquals(800, scene.getChildByIndex(0).getWidth(), 0);
        for (int i = 0; i < 8; i++) {
            assertTrue(scene.getChildByIndex(2).getChildByIndex(i) instanceof NotaSprite);
            assertNotNull(ResourceManager.getInstance().mDrumSound[i]);
        }
        assertTrue(scene.getChildByIndex(4) instanceof AdsFreeSprite);

        AdView adView = (AdView) ((FrameLayout) activity.findViewById(R.id.adView_container)).getChildAt(0);
        assertEquals("ca-app-pub-0000000000000000/1111111111", adView.getAdUnitId());
        // The stub's AdSize keeps the width it is given, so this checks the width the game asks
        // for.
        assertEquals(800, adView.getAdSize().getWidth());
        // The stub's load posts onAdLoaded on the main looper; the 100 ms run in GameHost.start
        // lets it arrive.
        assertNotNull(ResourceManager.getInstance().mInterstitialAd);
    }

    @Test
    public void tapOnAKeyPlaysItsSoundAndFlashesIt() {
        MainActivity activity = GameHost.start();
        Entity key = GameHost.scene(activity).getChildByIndex(2).getChildByIndex(3);

        GameHost.touch(activity, MotionEvent.ACTION_DOWN, keyX(3), KEY_Y);
        GameHost.run(50);
        assertEquals(1, GameHost.plays(activity, 3));
        // A key whose red is below 0.9 is shown tinted while it is held.
        assertTrue(key.getRed() < 0.9f);
        GameHost.touch(activity, MotionEvent.ACTION_UP, keyX(3), KEY_Y);
        // After the up and 300 ms the tint is gone and red is back at 1.
        GameHost.run(300);

        assertEquals(1f, key.getRed(), 0);
        for (int i = 0; i < 8; i++) {
            assertEquals(i == 3 ? 1 : 0, GameHost.plays(activity, i));
        }
    }

    @Test
    public void slidingAndSeveralFingersSoundEachKeyOnceUntilLeft() {
        MainActivity activity = GameHost.start();

        // Trace: down on key 0 plays it, moving onto key 1 plays key 1, moving within key 1 plays
        // nothing more, and moving back onto key 0 plays it a second time.
        GameHost.touch(activity, MotionEvent.ACTION_DOWN, keyX(0), KEY_Y);
        GameHost.run(50);
        GameHost.touch(activity, MotionEvent.ACTION_MOVE, keyX(1), KEY_Y);
        GameHost.run(50);
        GameHost.touch(activity, MotionEvent.ACTION_MOVE, keyX(1) + 10, KEY_Y + 20);
        GameHost.run(50);
        assertEquals(1, GameHost.plays(activity, 0));
        assertEquals(1, GameHost.plays(activity, 1));

        GameHost.touch(activity, MotionEvent.ACTION_MOVE, keyX(0), KEY_Y);
        GameHost.run(50);
        assertEquals(2, GameHost.plays(activity, 0));

        // ACTION_POINTER_DOWN (5) with pointer index 1 shifted in by ACTION_POINTER_INDEX_SHIFT
        // (8) gives 261, the down of the second finger.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        GameHost.touch(activity, secondDown, keyX(0), KEY_Y, keyX(4), KEY_Y);
        GameHost.run(50);
        assertEquals(2, GameHost.plays(activity, 0));
        assertEquals(1, GameHost.plays(activity, 4));
        // One entry for each finger on the screen.
        assertEquals(2, GameResources.xFloatList.size());

        GameHost.touch(activity, MotionEvent.ACTION_UP, keyX(0), KEY_Y);
        // Checked right after the up, with no run in between.
        assertEquals(0, GameResources.xFloatList.size());
    }

    @Test
    @Config(shadows = StopCountingSoundPool.class)
    public void toggleSwitchesBetweenOneAndManySounds() {
        MainActivity activity = GameHost.start();
        TiledSprite toggle = (TiledSprite) GameHost.scene(activity).getChildByIndex(3);
        // Tile 1 shows the starting mode, in which multiTouchPlay is false.
        assertEquals(1, toggle.getCurrentTileIndex());

        GameHost.tap(activity, 775, 24);
        assertTrue(GameResources.multiTouchPlay);
        assertEquals(0, toggle.getCurrentTileIndex());
        StopCountingSoundPool.stops = 0;
        GameHost.tap(activity, keyX(2), KEY_Y);
        // In many-sounds mode a key tap stops nothing.
        assertEquals(0, StopCountingSoundPool.stops);

        GameHost.tap(activity, 775, 24);
        assertFalse(GameResources.multiTouchPlay);
        GameHost.tap(activity, keyX(5), KEY_Y);
        // In one-sound mode a single key tap makes eight stop calls, as many as there are drum
        // sounds, before its own sound plays.
        assertEquals(8, StopCountingSoundPool.stops);
        assertEquals(1, GameHost.plays(activity, 5));
    }

    @Test
    public void flipMirrorsTheSceneShowsTheInterstitialAndFlipsBack() {
        MainActivity activity = GameHost.start();
        Scene scene = GameHost.scene(activity);
        Sprite key = (Sprite) scene.getChildByIndex(2).getChildByIndex(0);
        Sprite toggle = (Sprite) scene.getChildByIndex(3);
        InterstitialAd shown = ResourceManager.getInstance().mInterstitialAd;
        assertNotNull(shown);
        ShadowLog.clear();

        // (30, 20) hits the flip button; the 400 ms run lets the flip and the interstitial's
        // posted dismissal finish.
        GameHost.tap(activity, 30, 20);
        GameHost.run(400);
        assertEquals(-1f, scene.getScaleX(), 0);
        // With scaleX -1 the scene is moved 800 to the right, so it still fills the screen,
        // mirrored.
        assertEquals(800f, scene.getX(), 0);
        assertTrue(key.isFlippedHorizontal());
        // The toggle moves from 750 to 2 in scene coordinates, which the mirror puts back at the
        // right side of the screen.
        assertEquals(2f, toggle.getX(), 0);
        assertTrue(GameHost.logged("Showing interstitial"));
        InterstitialAd reloaded = ResourceManager.getInstance().mInterstitialAd;
        // Showing the ad replaced it with a freshly loaded one.
        assertTrue(reloaded != shown);

        // Key 0 now shows at the right end, and the toggle stays in the top right corner.
        GameHost.tap(activity, 800 - keyX(0), KEY_Y);
        assertEquals(1, GameHost.plays(activity, 0));
        GameHost.tap(activity, 775, 24);
        assertTrue(GameResources.multiTouchPlay);

        ShadowLog.clear();
        GameHost.tap(activity, 30, 20);
        GameHost.run(400);
        assertEquals(1f, scene.getScaleX(), 0);
        assertFalse(key.isFlippedHorizontal());
        assertEquals(750f, toggle.getX(), 0);
        // Flipping back shows no interstitial and keeps the loaded one.
        assertFalse(GameHost.logged("Showing interstitial"));
        assertTrue(reloaded == ResourceManager.getInstance().mInterstitialAd);
    }

    @Test
    public void flipWithNoInterstitialLoadedLogsAndLoadsOne() {
        MainActivity activity = GameHost.start();
        ResourceManager.getInstance().mInterstitialAd = null;
        ShadowLog.clear();

        GameHost.tap(activity, 30, 20);
        GameHost.run(400);

        // The game's log line for an interstitial that is not ready yet.
        assertTrue(GameHost.logged("Interstitial reklam henuz hazir degil."));
        assertFalse(GameHost.logged("Showing interstitial"));
        // A new ad was loaded for the next flip.
        assertNotNull(ResourceManager.getInstance().mInterstitialAd);
    }

    @Test
    public void adsFreeButtonOpensTheStoreOnASecondTap() {
        MainActivity activity = GameHost.start();

        GameHost.tap(activity, 170, 25);
        assertEquals("Press again for adsfree version", ShadowToast.getTextOfLatestToast());
        // The first tap only shows the toast; no store page opens yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        GameHost.tap(activity, 170, 25);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=tr.com.aldato.alper.toddlersqanunelite", intent.getDataString());
    }

    @Test
    public void adsFreeButtonStartsNothingWithoutANetwork() {
        MainActivity activity = GameHost.start();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the second tap opens no store page either.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        GameHost.tap(activity, 170, 25);
        GameHost.tap(activity, 170, 25);

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backKeyExitsOnASecondPress() {
        MainActivity activity = GameHost.start();

        pressBack(activity);
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreGamesPanelSlidesInOpensTheStoreAndSlidesOut() {
        MainActivity activity = GameHost.start();
        Entity panel = GameHost.scene(activity).getChildByIndex(6);

        GameHost.tap(activity, 95, 25);
        // 600 ms covers the 0.5 s slide.
        GameHost.run(600);
        assertTrue(panel.isVisible());
        assertEquals(0f, panel.getX(), 0);
        pressBack(activity);
        // While the panel is open both presses are swallowed: no exit toast and no finish.
        pressBack(activity);
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The toggle's touch area was taken away when the panel opened, so this tap changes
        // nothing.
        GameHost.tap(activity, 775, 24);
        assertFalse(GameResources.multiTouchPlay);

        // A point inside the first app icon, which starts at (40, 80).
        GameHost.tap(activity, 88, 128);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=tr.com.aldato.alper.toddlersqanunelite", intent.getDataString());

        // The panel's back button, whose top left is (10, 10).
        GameHost.tap(activity, 50, 34);
        GameHost.run(600);
        assertFalse(panel.isVisible());
        // Closing slides the panel to -800, one screen width, and hides it there.
        assertEquals(-800f, panel.getX(), 0);
        assertFalse(GameResources.adScene);
        GameHost.tap(activity, 775, 24);
        // The controls are registered again, so the toggle works once more.
        assertTrue(GameResources.multiTouchPlay);
    }

    /**
     * Sends both the down and the up of the back key, as a real press would.
     */
    static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
