/*
 * Runs the tuba screen on AndEngine with an 800 by 480 landscape camera: onCreate sets the touch
 * scaling ratios, then the engine calls the options, resources, scene and populate callbacks in
 * that order. Eight note sprites and the screen buttons are placed in layer entities and
 * registered as touch areas. Every touch down or move is converted into camera coordinates and
 * stored in shared GameResources lists, which each note checks every frame so that a sliding
 * finger plays it. A second back press within three seconds leaves the activity.
 */
package tr.com.aldato.alper.toddlerstuba;

import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.toddlerstuba.moregames.MoreGameEntity;
import tr.com.aldato.alper.toddlerstuba.moregames.MoreGameSprite;
import tr.com.aldato.alper.toddlerstuba.moregames.ResourceManagerMoreGames;

public class MainActivity extends LayoutGameActivity implements IOnSceneTouchListener {

    /**
     * Camera size in world units; raw touch positions are scaled into this space by the ratios
     * that initDisplay computes.
     */
    public static final int WIDTH = 800;
    private static final int HEIGHT = 480;

    private Camera mCamera;
    private Scene mScene;

    private Sprite mAdsFreeSprite, mMoreSprite;

    private static final int OFF = 1;
    private static final int ON = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is zero before
     * any press.
     */
    private long lastPress;

    /**
     * These layer entities are attached to the scene before the buttons in onPopulateScene, so
     * their children draw beneath sprites that are attached to the scene later.
     */
    Entity backEntity = new Entity();
    Entity frontEntity = new Entity();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // This must run before any touch arrives, because onSceneTouchEvent multiplies raw
        // coordinates by the ratios it sets.
        initDisplay();
        AdManager.showAds(this);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        mCamera = new Camera(0, 0, WIDTH, HEIGHT);
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                new FillResolutionPolicy(), mCamera);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);

        engineOptions.getRenderOptions().setDithering(true);
        return engineOptions;
    }

    @Override
    public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws Exception {
        // Stored first so the shared GameResources holder refers to this activity before any
        // resource or scene code runs.
        GameResources.activity = this;
        ResourceManager.getInstance().loadBackgroundTextures(this.mEngine, this);
        ResourceManager.getInstance().loadDrumTextures(this.mEngine, this);
        ResourceManager.getInstance().loadSounds(this.mEngine, this);
        // Relies on the "gfx/" asset base path that the two earlier texture loaders set, because
        // loadGameButtonTextures sets no path of its own.
        ResourceManager.getInstance().loadGameButtonTextures(this.mEngine, this);
        ResourceManagerMoreGames.getInstance().loadAppIconTextures(this.mEngine, this);
        ResourceManagerMoreGames.getInstance().loadBackgroundTextures(this.mEngine, this);

        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

        // The flags are reset each time the scene is created, so touch x starts unmirrored,
        // multi-touch play starts off and the ad-screen flag is clear.
        GameResources.turned = false;
        GameResources.multiTouchPlay = false;
        GameResources.adScene = false;

        mScene = new Scene();

        // Touch areas are tested from the topmost one down, so a button drawn over a note gets the
        // touch first.
        mScene.setOnAreaTouchTraversalFrontToBack();
        mScene.setOnSceneTouchListener(this);
        mScene.setBackground(new Background(Color.BLACK));
        mScene.setBackgroundEnabled(true);

        Sprite mBackSprite = new Sprite(0, 0, ResourceManager.getInstance().
                mBackgroundTextureRegion, this.mEngine.getVertexBufferObjectManager());
        mScene.attachChild(mBackSprite);
        pOnCreateSceneCallback.onCreateSceneFinished(this.mScene);
    }

    @Override
    public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

        mScene.attachChild(backEntity);
        mScene.attachChild(frontEntity);
        // With binding on, move and up events go to the area that received the matching down
        // event, even after the finger leaves that area.
        mScene.setTouchAreaBindingOnActionDownEnabled(true);

        // Each note's texture index and sound index are equal, from 0 to 7, and its x steps about
        // 90 units across the 800-wide camera at y 200.
        NotaSprite[] mNote = {
                new NotaSprite(46, 200, 0, 0, mEngine),
                new NotaSprite(137, 200, 1, 1, mEngine),
                new NotaSprite(226, 200, 2, 2, mEngine),
                new NotaSprite(316, 200, 3, 3, mEngine),
                new NotaSprite(406, 200, 4, 4, mEngine),
                new NotaSprite(497, 200, 5, 5, mEngine),
                new NotaSprite(587, 200, 6, 6, mEngine),
                new NotaSprite(677, 200, 7, 7, mEngine)
        };

        List<Sprite> lstPlaySprite = new ArrayList<Sprite>();
        List<Sprite> lstMoreSprite = new ArrayList<Sprite>();

        // Each note goes into the front layer, receives direct touches and joins the list of
        // sprites handed to the screen-change sprite.
        for (int i = 0; i < mNote.length; i++) {
            this.frontEntity.attachChild(mNote[i]);
            mScene.registerTouchArea(mNote[i]);
            lstPlaySprite.add(mNote[i]);
        }

        LongPlayButton mLongButton = new LongPlayButton(750, 0, ResourceManager.getInstance().mButtonTextureRegion,
                this.mEngine.getVertexBufferObjectManager());
        // Shows tile 1 of the two-tile button image.
        mLongButton.setCurrentTileIndex(1);
        mScene.registerTouchArea(mLongButton);
        mScene.attachChild(mLongButton);

        // Both lists are passed by reference here and are filled further below.
        MoreGameEntity moreGameEntity = new MoreGameEntity(this.getVertexBufferObjectManager(), mScene, lstMoreSprite, this);
        mAdsFreeSprite = new AdsFreeSprite(125, 3, ResourceManager.getInstance().mAdsFreeRegion,
                this.mEngine.getVertexBufferObjectManager(), this);
        mMoreSprite = new MoreGameSprite(70, 3, this.getVertexBufferObjectManager(), moreGameEntity, mScene, lstMoreSprite);

        ChangeScreenSprite mChangeSprite = new ChangeScreenSprite(0, 0, ResourceManager.getInstance().mChangeScreenRegion,
                this.mEngine.getVertexBufferObjectManager(), this, mScene, lstPlaySprite);

        lstPlaySprite.add(mChangeSprite);
        lstPlaySprite.add(mMoreSprite);
        lstPlaySprite.add(mAdsFreeSprite);
        lstPlaySprite.add(mLongButton);
        mScene.registerTouchArea(mChangeSprite);

        mChangeSprite.setRotation(180);

        lstMoreSprite.add(mAdsFreeSprite);
        lstMoreSprite.add(mMoreSprite);
        lstMoreSprite.add(mLongButton);
        lstMoreSprite.add(mChangeSprite);

        this.frontEntity.attachChild(mChangeSprite);

        mScene.registerTouchArea(mAdsFreeSprite);
        mScene.attachChild(mAdsFreeSprite);

        mScene.registerTouchArea(mMoreSprite);
        mScene.attachChild(mMoreSprite);

        // Starts one full camera width to the left of the screen, and hidden.
        moreGameEntity.setPosition(-WIDTH, 0);
        moreGameEntity.setVisible(false);
        mScene.attachChild(moreGameEntity);

        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the ad-screen flag is set.
        if (GameResources.adScene) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Example: with lastPress at 0, a first press at time t shows the toast and stores t; a
        // press at t+2000 exits, while a press at t+4000 shows the toast again.
        if (currentTime - lastPress > 3000) {
            Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_LONG).show();
            lastPress = currentTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // The shared lists are rebuilt from scratch on every down or move, with one entry per
        // pointer index, so they hold the current position of every finger.
        if (pSceneTouchEvent.isActionMove() || pSceneTouchEvent.isActionDown()) {
            float xPos = 0;
            float yPos = 0;

            GameResources.xFloatList.clear();
            GameResources.yFloatList.clear();

            for (int ii = 0; ii < pSceneTouchEvent.getMotionEvent().getPointerCount(); ii++) {
                if (!GameResources.turned) {
                    // Example: a raw x of 960 on a 1920-wide screen gives 960 * 0.417 = 400 camera
                    // units.
                    xPos = pSceneTouchEvent.getMotionEvent().getX(ii) * GameResources.WIDTH_ORAN;
                    yPos = pSceneTouchEvent.getMotionEvent().getY(ii) * GameResources.HEIGHT_ORAN;
                } else {
                    // When turned, x is mirrored: a scaled x of 200 becomes 800 - 200 = 600, while
                    // y is only scaled.
                    xPos = (WIDTH - (pSceneTouchEvent.getMotionEvent().getX(ii) * GameResources.WIDTH_ORAN));
                    yPos = pSceneTouchEvent.getMotionEvent().getY(ii) * GameResources.HEIGHT_ORAN;
                }

                GameResources.xFloatList.add(ii, xPos);
                GameResources.yFloatList.add(ii, yPos);
            }
        }
        // getAction equals ACTION_UP only when the last pointer lifts, so the lists empty once no
        // finger remains and each note releases its latch.
        if (pSceneTouchEvent.getMotionEvent().getAction() == MotionEvent.ACTION_UP) {
            GameResources.xFloatList.clear();
            GameResources.yFloatList.clear();
        }
        // Returning false reports the event as unhandled.
        return false;
    }

    private void initDisplay() {
        Point size = ScreenUtils.getScreenSize(this);
        float length = 0;

        // Integer screen aspect ratio (long side over short side)
        if (size.x >= size.y) {
            length = size.x / size.y;
        } else {
            length = size.y / size.x;
        }

        GameResources.WIDTH_ORAN = (float) WIDTH / size.x;
        // Example: on a 1920 by 1080 screen, length is 1, so WIDTH_ORAN = 800 / 1920 ≈ 0.417 and
        // HEIGHT_ORAN = 480 / (1080 - 50) ≈ 0.466; 50 * length pixels are taken off the height
        // before the vertical ratio is computed.
        GameResources.HEIGHT_ORAN = (float) HEIGHT / (size.y - (50 * length));
    }

    @Override
    public synchronized void onResumeGame() {
        // When no engine exists yet, the engine-options setup runs before the superclass resumes
        // the game.
        if (this.mEngine == null) {
            this.onCreateEngineOptions();
        }
        super.onResumeGame();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.SurfaceViewId;
    }
}
