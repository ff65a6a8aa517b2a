// Stand-in for AndEngine: an image that a texture atlas builder places in its atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {

    int getTextureWidth();

    int getTextureHeight();

    void setTexturePosition(int pTextureX, int pTextureY);
}
