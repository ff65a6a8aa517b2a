// Stand-in for AndEngine: kept as a value; there is no device to keep awake.
package org.andengine.engine.options;

public enum WakeLockOptions {
    SCREEN_ON
}
