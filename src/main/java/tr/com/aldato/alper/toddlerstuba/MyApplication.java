package tr.com.aldato.alper.toddlerstuba;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Watches the process coming to the foreground; Lifecycling finds MyApplication_LifecycleAdapter by
 * this class's name and calls onMoveToForeground on the process's ON_START.
 */
public class MyApplication extends Application implements LifecycleObserver {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before any activity starts, so the first ON_START is seen too. The process
        // lifecycle sends ON_START again only after a process stop, not on each activity change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Shows the loaded interstitial on the running game; on the first start the game has no
     * activity yet, and nothing is shown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (GameResources.activity != null) {
            AdManager.showInterstitialAd(GameResources.activity);
        }
    }
}
