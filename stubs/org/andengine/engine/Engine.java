// Stand-in for AndEngine: updates the scene on the main looper about 60 times a second while running
// and hands it the render surface's touches in camera units. Nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs scene updates from a handler on the main looper, so all scene code here runs on the UI
 * thread, unlike AndEngine, which updates on its own engine threads.
 */
public class Engine {

    private static final long UPDATE_INTERVAL_MILLIS = 1000 / 60;

    private final Camera mCamera;
    private final TextureManager mTextureManager = new TextureManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLastUpdateMillis;

    private final Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            if (mScene != null) {
                mScene.onUpdate((now - mLastUpdateMillis) / 1000f);
            }
            mLastUpdateMillis = now;
            mHandler.postDelayed(this, UPDATE_INTERVAL_MILLIS);
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    public synchronized void start() {
        if (!mRunning) {
            mRunning = true;
            mLastUpdateMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mUpdateRunnable, UPDATE_INTERVAL_MILLIS);
        }
    }

    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mUpdateRunnable);
    }

    /** Turns a touch on the render surface into camera units and hands it to the scene. */
    public boolean onTouch(View pView, MotionEvent pMotionEvent) {
        if (mScene == null) {
            return false;
        }
        int action = pMotionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            action = MotionEvent.ACTION_DOWN;
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            action = MotionEvent.ACTION_UP;
        }
        int index = pMotionEvent.getActionIndex();
        float x = mCamera.getXMin() + pMotionEvent.getX(index) * mCamera.getWidth() / pView.getWidth();
        float y = mCamera.getYMin() + pMotionEvent.getY(index) * mCamera.getHeight() / pView.getHeight();
        mScene.onSceneTouchEvent(new TouchEvent(x, y, action, pMotionEvent));
        return true;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }
}
