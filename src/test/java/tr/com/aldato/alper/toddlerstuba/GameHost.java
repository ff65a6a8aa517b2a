package tr.com.aldato.alper.toddlerstuba;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.time.Duration;

import androidx.startup.InitializationProvider;

import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

/** Starts the game as the Android host does, and gives it touches and time. */
final class GameHost {

    private GameHost() {
    }

    /**
     * Does the host's part that Robolectric leaves out, creating androidx.startup's provider, then
     * creates, starts and resumes MainActivity.
     */
    static ActivityController<MainActivity> launch() {
        // Without this, androidx.startup never runs and MyApplication's process observer gets no
        // events.
        Robolectric.setupContentProvider(InitializationProvider.class, "tr.com.aldato.alper.toddlerstuba.androidx-startup");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static MainActivity start() {
        MainActivity activity = launch().get();
        // The 100 ms let posted work, such as the ad loads, run before the caller checks.
        run(100);
        return activity;
    }

    /** Lets the main looper, and with it the engine, run for the given time. */
    static void run(long millis) {
        // The looper is paused in tests, so time moves and posted tasks run only here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Scene scene(MainActivity activity) {
        return activity.getEngine().getScene();
    }

    /** A touch on the render surface; each pointer is an x, y pair in screen pixels. */
    static void touch(MainActivity activity, int action, float... xy) {
        // An odd number of values drops the last one.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids follow the order, so each pointer's index equals its id.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time equals event time; the precisions are 1 and the meta, button, device, edge,
        // source and flag values are 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        // Sent to the render surface so it goes through the engine's touch handling like a real
        // touch.
        activity.findViewById(R.id.SurfaceViewId).dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(MainActivity activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
        // Gives the engine 50 ms to handle the touch before the caller checks.
        run(50);
    }

    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A prefix match, so "Showing interstitial" also matches the line that carries the ad
            // unit id.
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    /** How often drum sound i (x(i+1).mp3) has been played. */
    static int plays(MainActivity activity, int i) {
        SoundPool pool = activity.getEngine().getSoundManager().getSoundPool();
        // Sounds are loaded from copies in the cache folder, so plays are counted by that path; i
        // is zero-based, so i = 3 gives x4.mp3.
        String path = new File(activity.getCacheDir(), "sfx/x" + (i + 1) + ".mp3").getPath();
        return ((ShadowSoundPool) shadowOf(pool)).getPathPlaybacks(path).size();
    }
}
