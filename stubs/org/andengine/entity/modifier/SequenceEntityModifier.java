// Stand-in for AndEngine: runs its modifiers one after the other.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {

    private final EntityModifier[] mEntityModifiers;

    public SequenceEntityModifier(EntityModifier... pEntityModifiers) {
        super(totalDuration(pEntityModifiers));
        mEntityModifiers = pEntityModifiers;
    }

    private static float totalDuration(EntityModifier[] pEntityModifiers) {
        float duration = 0;
        for (EntityModifier modifier : pEntityModifiers) {
            duration += modifier.getDuration();
        }
        return duration;
    }

    /** Each modifier that has started sets its values in turn, so the one running sets them last. */
    @Override
    protected void onSetValues(Entity pEntity, float pSecondsElapsed) {
        float start = 0;
        for (EntityModifier modifier : mEntityModifiers) {
            if (pSecondsElapsed < start) {
                return;
            }
            modifier.onSetValues(pEntity, Math.min(pSecondsElapsed - start, modifier.getDuration()));
            start += modifier.getDuration();
        }
    }
}
