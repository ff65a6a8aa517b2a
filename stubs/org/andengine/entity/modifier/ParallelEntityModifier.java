// Stand-in for AndEngine: runs its modifiers at the same time.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Lasts as long as its longest modifier, which holds each shorter one at its end.
 */
public class ParallelEntityModifier extends EntityModifier {

    private final EntityModifier[] mEntityModifiers;

    public ParallelEntityModifier(EntityModifier... pEntityModifiers) {
        super(longestDuration(pEntityModifiers));
        mEntityModifiers = pEntityModifiers;
    }

    private static float longestDuration(EntityModifier[] pEntityModifiers) {
        float duration = 0;
        for (EntityModifier modifier : pEntityModifiers) {
            duration = Math.max(duration, modifier.getDuration());
        }
        return duration;
    }

    @Override
    protected void onSetValues(Entity pEntity, float pSecondsElapsed) {
        for (EntityModifier modifier : mEntityModifiers) {
            modifier.onSetValues(pEntity, Math.min(pSecondsElapsed, modifier.getDuration()));
        }
    }
}
