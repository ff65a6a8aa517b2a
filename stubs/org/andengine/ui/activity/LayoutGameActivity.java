// Stand-in for AndEngine: a game activity with its render surface in an XML layout. The first resume
// creates the game (resources, scene, population, each going on when its callback is called); the
// engine runs while the activity is resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * In this stub the first resume builds the game at once on the UI thread, running each step
 * synchronously and rethrowing any failure as IllegalStateException; AndEngine instead starts
 * creating the game once its GL render surface has been created.
 */
public abstract class LayoutGameActivity extends Activity {

    public interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    public interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene);
    }

    public interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }

    private interface GameStep {
        void run() throws Exception;
    }

    protected Engine mEngine;
    private boolean mGameCreated;

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

    public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

    public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        EngineOptions engineOptions = onCreateEngineOptions();
        engineOptions.applyTo(this);
        mEngine = new Engine(engineOptions);
        setContentView(getLayoutID());
        ((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setRenderer(mEngine);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGameCreated) {
            onResumeGame();
            return;
        }
        runGameStep(() -> onCreateResources(() -> runGameStep(() -> onCreateScene(pScene -> {
            mEngine.setScene(pScene);
            runGameStep(() -> onPopulateScene(pScene, () -> {
                mGameCreated = true;
                onResumeGame();
            }));
        }))));
    }

    private static void runGameStep(GameStep pGameStep) {
        try {
            pGameStep.run();
        } catch (Exception e) {
            throw new IllegalStateException("Creating the game failed", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public synchronized void onResumeGame() {
        mEngine.start();
    }

    public Engine getEngine() {
        return mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }
}
