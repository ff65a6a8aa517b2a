// Stand-in for AndEngine: the options the engine is built with. The camera and the orientation act;
// the device options (wake lock, music, sound, multi-touch, dithering) have nothing to act on here.
package org.andengine.engine.options;

import android.app.Activity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {

    private final ScreenOrientation mScreenOrientation;
    private final Camera mCamera;
    private final DeviceOptions mDeviceOptions = new DeviceOptions();

    /**
     * This stub drops fullscreen and the resolution policy; AndEngine keeps and applies both.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
            FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mScreenOrientation = pScreenOrientation;
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    /** Holds the activity in this options' orientation. */
    public void applyTo(Activity pActivity) {
        pActivity.setRequestedOrientation(mScreenOrientation.mActivityInfoOrientation);
    }

    public void setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
    }

    public DeviceOptions getAudioOptions() {
        return mDeviceOptions;
    }

    public DeviceOptions getTouchOptions() {
        return mDeviceOptions;
    }

    public DeviceOptions getRenderOptions() {
        return mDeviceOptions;
    }

    public static class DeviceOptions {

        public void setNeedsMusic(boolean pNeedsMusic) {
        }

        public void setNeedsSound(boolean pNeedsSound) {
        }

        public void setNeedsMultiTouch(boolean pNeedsMultiTouch) {
        }

        public void setDithering(boolean pDithering) {
        }
    }
}
