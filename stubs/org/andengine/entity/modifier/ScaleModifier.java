// Stand-in for AndEngine: scales its entity from one scale to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Scales both axes linearly; the three-value constructor scales them equally.
 */
public class ScaleModifier extends EntityModifier {

    private final float mFromScaleX, mToScaleX, mFromScaleY, mToScaleY;

    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale);
    }

    public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX,
            float pFromScaleY, float pToScaleY) {
        super(pDuration);
        mFromScaleX = pFromScaleX;
        mToScaleX = pToScaleX;
        mFromScaleY = pFromScaleY;
        mToScaleY = pToScaleY;
    }

    @Override
    protected void onSetValues(Entity pEntity, float pSecondsElapsed) {
        pEntity.setScale(interpolate(mFromScaleX, mToScaleX, pSecondsElapsed),
                interpolate(mFromScaleY, mToScaleY, pSecondsElapsed));
    }
}
