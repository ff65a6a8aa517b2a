package tr.com.aldato.alper.toddlerstuba.moregames;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import tr.com.aldato.alper.toddlerstuba.ResourceManager;

/**
 * The more button: a tap while the more-games panel is hidden takes the controls in the list out of
 * play and opens the panel, which brings them back when it closes.
 */
public class MoreGameSprite extends Sprite {

    private MoreGameEntity mMoreGameEntity;
    private Scene mScene;
    private List<Sprite> mControlList;

    public MoreGameSprite(float pX, float pY,
                          VertexBufferObjectManager vBO,
                          MoreGameEntity moreGameEntity,
                          Scene scene,
                          List<Sprite> list) {
        super(pX, pY, ResourceManager.getInstance().mMoreRegion, vBO);

        mMoreGameEntity = moreGameEntity;
        mScene = scene;
        mControlList = list;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        // The panel stays visible while it slides out, so taps then do nothing; this keeps the
        // controls from being unregistered again mid-close.
        if (pSceneTouchEvent.isActionDown() && !mMoreGameEntity.isVisible()) {
            // The list must be the one given to the panel, because close registers exactly these
            // controls again.
            for (Sprite control : mControlList) {
                mScene.unregisterTouchArea(control);
            }
            mMoreGameEntity.open();
            return true;
        }

        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
