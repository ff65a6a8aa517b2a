// Stand-in for AndEngine: changes its entity over its duration as the engine updates it.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class EntityModifier {

    private final float mDuration;
    private float mSecondsElapsed;

    protected EntityModifier(float pDuration) {
        mDuration = pDuration;
    }

    public float getDuration() {
        return mDuration;
    }

    public boolean isFinished() {
        return mSecondsElapsed >= mDuration;
    }

    public void onUpdate(float pSecondsElapsed, Entity pEntity) {
        mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
        onSetValues(pEntity, mSecondsElapsed);
    }

    /** Sets the entity to what this modifier gives it pSecondsElapsed after its start. */
    protected abstract void onSetValues(Entity pEntity, float pSecondsElapsed);

    /** The value between pFrom and pTo that this modifier gives pSecondsElapsed after its start. */
    protected float interpolate(float pFrom, float pTo, float pSecondsElapsed) {
        return pFrom + (pTo - pFrom) * (mDuration == 0 ? 1 : Math.min(1, pSecondsElapsed / mDuration));
    }
}
