// Stand-in for AndEngine: the colour behind the scene, kept as a value; nothing is drawn.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {

    private final Color mColor;

    public Background(Color pColor) {
        mColor = pColor;
    }
}
