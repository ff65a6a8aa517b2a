// Stand-in for AndEngine: the root entity of the game; hands each touch to its listener, then to the
// registered touch areas that contain it.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

    private final List<Sprite> mTouchAreas = new ArrayList<>();
    private boolean mOnAreaTouchTraversalFrontToBack;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private Background mBackground;
    private boolean mBackgroundEnabled;
    private boolean mTouchAreaBindingOnActionDownEnabled;

    public void registerTouchArea(Sprite pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(Sprite pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    /** The touch areas registered last, which stand in front, are asked first. */
    public void setOnAreaTouchTraversalFrontToBack() {
        mOnAreaTouchTraversalFrontToBack = true;
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public void setBackground(Background pBackground) {
        mBackground = pBackground;
    }

    public void setBackgroundEnabled(boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    /** Kept as a value: the game's touch areas act on their own down events alone. */
    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    /**
     * Hands the touch to the listener; unless it consumes it, to each touch area under the point
     * until one consumes it.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // The listener is asked first in this stub; AndEngine asks the touch areas first and the
        // listener only if none consumes the touch.
        if (mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent)) {
            return true;
        }
        List<Sprite> touchAreas = new ArrayList<>(mTouchAreas);
        if (mOnAreaTouchTraversalFrontToBack) {
            Collections.reverse(touchAreas);
        }
        for (Sprite touchArea : touchAreas) {
            float[] local = touchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
            if (touchArea.contains(local[0], local[1]) && touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                return true;
            }
        }
        return false;
    }
}
