// Stand-in for AndEngine: moves its entity from one place to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Moves x and y linearly from start to end.
 */
public class MoveModifier extends EntityModifier {

    private final float mFromX, mToX, mFromY, mToY;

    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY,
            float pToY) {
        super(pDuration);
        mFromX = pFromX;
        mToX = pToX;
        mFromY = pFromY;
        mToY = pToY;
    }

    @Override
    protected void onSetValues(Entity pEntity, float pSecondsElapsed) {
        pEntity.setPosition(interpolate(mFromX, mToX, pSecondsElapsed), interpolate(mFromY, mToY, pSecondsElapsed));
    }
}
