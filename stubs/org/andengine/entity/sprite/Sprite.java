// Stand-in for AndEngine: an entity as large as its texture region, and a touch area.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

    private boolean mFlippedHorizontal;

    public Sprite(float pX, float pY, ITextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
    }

    public boolean isFlippedHorizontal() {
        return mFlippedHorizontal;
    }

    /** Mirrors the image the sprite shows; its place and size stay. */
    public void setFlippedHorizontal(boolean pFlippedHorizontal) {
        mFlippedHorizontal = pFlippedHorizontal;
    }

    /** Whether a point in the sprite's own units lies on it. */
    public boolean contains(float pLocalX, float pLocalY) {
        return pLocalX >= 0 && pLocalX < getWidth() && pLocalY >= 0 && pLocalY < getHeight();
    }

    /** Called with a touch on the sprite; returning true consumes it. */
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
        return false;
    }
}
