// Stand-in for AndEngine: changes its entity's colour from one colour to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.color.Color;

/**
 * Moves red, green and blue linearly between the two colours.
 */
public class ColorModifier extends EntityModifier {

    private final Color mFromColor, mToColor;

    public ColorModifier(float pDuration, Color pFromColor, Color pToColor) {
        super(pDuration);
        mFromColor = pFromColor;
        mToColor = pToColor;
    }

    @Override
    protected void onSetValues(Entity pEntity, float pSecondsElapsed) {
        pEntity.setColor(interpolate(mFromColor.getRed(), mToColor.getRed(), pSecondsElapsed),
                interpolate(mFromColor.getGreen(), mToColor.getGreen(), pSecondsElapsed),
                interpolate(mFromColor.getBlue(), mToColor.getBlue(), pSecondsElapsed));
    }
}
