// Stand-in for AndEngine: a texture atlas that collects its images, then has a builder place them.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

/**
 * Collects sources as they are created and gives the builder every one gathered so far on each
 * call to build.
 */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

    private final List<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<>();

    public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
            TextureOptions pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    public void addTextureAtlasSource(IBitmapTextureAtlasSource pTextureAtlasSource) {
        mTextureAtlasSources.add(pTextureAtlasSource);
    }

    public BuildableBitmapTextureAtlas build(
            ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder)
            throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        pTextureAtlasBuilder.build(this, mTextureAtlasSources);
        return this;
    }
}
