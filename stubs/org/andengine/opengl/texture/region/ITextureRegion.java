// Stand-in for AndEngine: a part of a texture atlas that a sprite shows.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

    float getWidth();

    float getHeight();
}
