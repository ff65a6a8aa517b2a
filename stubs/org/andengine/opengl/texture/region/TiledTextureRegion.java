// Stand-in for AndEngine: an asset image's place in its atlas, cut into columns and rows of tiles (a
// plain region is one tile).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Unlike AndEngine, which keeps a region per tile, this stub holds only sizes, tile counts and an
 * atlas position.
 */
public class TiledTextureRegion implements ITiledTextureRegion, IBitmapTextureAtlasSource {

    private final int mTextureWidth, mTextureHeight;
    private final int mTileColumns, mTileRows;
    private int mTextureX, mTextureY;

    public TiledTextureRegion(int pTextureWidth, int pTextureHeight, int pTileColumns, int pTileRows) {
        mTextureWidth = pTextureWidth;
        mTextureHeight = pTextureHeight;
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    @Override
    public float getWidth() {
        return (float) mTextureWidth / mTileColumns;
    }

    @Override
    public float getHeight() {
        return (float) mTextureHeight / mTileRows;
    }

    @Override
    public int getTextureWidth() {
        return mTextureWidth;
    }

    @Override
    public int getTextureHeight() {
        return mTextureHeight;
    }

    @Override
    public void setTexturePosition(int pTextureX, int pTextureY) {
        mTextureX = pTextureX;
        mTextureY = pTextureY;
    }
}
