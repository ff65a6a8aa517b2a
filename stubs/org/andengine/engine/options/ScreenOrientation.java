// Stand-in for AndEngine: the orientation the activity is held in.
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
    /**
     * Only this value exists in this stub; AndEngine also has portrait and sensor-driven
     * orientations.
     */
    LANDSCAPE_FIXED(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    int mActivityInfoOrientation;

    ScreenOrientation(int pActivityInfoOrientation) {
        mActivityInfoOrientation = pActivityInfoOrientation;
    }
}
