package tr.com.aldato.alper.toddlerstuba.moregames;

import android.app.Activity;

import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import tr.com.aldato.alper.toddlerstuba.AdsFreeSprite;
import tr.com.aldato.alper.toddlerstuba.GameResources;
import tr.com.aldato.alper.toddlerstuba.MainActivity;
import tr.com.aldato.alper.toddlerstuba.ResourceManager;

/**
 * The more-games panel: an icon for each app, which opens its store page, and a back button. It
 * slides in over the game from one screen width to the left, and out again.
 */
public class MoreGameEntity extends Entity {

    private static final float SLIDE_SECONDS = 0.5f;
    /**
     * Icon i sits at x = 40 + 120·i, so the second would be at 160; all icons are at y 80.
     */
    private static final float ICON_X = 40, ICON_Y = 80, ICON_STEP = 120;
    private static final float BACK_X = 10, BACK_Y = 10;

    private Scene mScene;
    private List<Sprite> mControlList;
    /**
     * True from a back tap until the panel is fully out; onManagedUpdate then hides it and clears
     * the flag.
     */
    private boolean mClosing;

    public MoreGameEntity(VertexBufferObjectManager vBO, Scene scene, List<Sprite> list, final Activity activity) {
        mScene = scene;
        mControlList = list;

        attachChild(new Sprite(0, 0, ResourceManagerMoreGames.getInstance().mBackgroundRegion, vBO));

        // The panel's buttons stay registered; while it is hidden they lie off the screen.
        for (int i = 0; i < ResourceManagerMoreGames.APP_IDS.length; i++) {
            // Held in a final local so each icon opens the store page of its own app.
            final String appId = ResourceManagerMoreGames.APP_IDS[i];
            Sprite icon = new Sprite(ICON_X + i * ICON_STEP, ICON_Y,
                    ResourceManagerMoreGames.getInstance().mAppIconRegions[i], vBO) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.isActionDown()) {
                        AdsFreeSprite.goToMarket(activity, appId);
                        return true;
                    }
                    return false;
                }
            };
            attachChild(icon);
            scene.registerTouchArea(icon);
        }

        Sprite back = new Sprite(BACK_X, BACK_Y, ResourceManager.getInstance().mBackRegion, vBO) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Ignoring taps during the slide-out keeps close from running twice, which would
                // restart the slide and register the controls again.
                if (pSceneTouchEvent.isActionDown() && !mClosing) {
                    close();
                    return true;
                }
                return false;
            }
        };
        attachChild(back);
        scene.registerTouchArea(back);
    }

    /**
     * Shows the panel and slides it in; the back key is swallowed while it is open.
     */
    public void open() {
        // Cleared so onManagedUpdate cannot hide the panel while it slides in.
        mClosing = false;
        GameResources.adScene = true;
        setVisible(true);
        // Slides from the current x to 0 in 0.5 s, keeping y; when hidden it starts at -WIDTH.
        registerEntityModifier(new MoveModifier(SLIDE_SECONDS, getX(), 0, getY(), getY()));
    }

    /**
     * Slides the panel out and brings the controls back into play; it is hidden once out.
     */
    private void close() {
        mClosing = true;
        GameResources.adScene = false;
        // Controls come back at the start of the slide-out, so they take taps while the panel
        // still covers part of the screen.
        for (Sprite control : mControlList) {
            mScene.registerTouchArea(control);
        }
        registerEntityModifier(new MoveModifier(SLIDE_SECONDS, getX(), -MainActivity.WIDTH, getY(), getY()));
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // The check uses <= so a last step that lands on or past -WIDTH still hides the panel.
        if (mClosing && getX() <= -MainActivity.WIDTH) {
            mClosing = false;
            setVisible(false);
        }
    }
}
