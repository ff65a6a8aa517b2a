// Stand-in for AndEngine: places images in a texture atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Builders place each source in the atlas or throw the nested exception.
 */
public interface ITextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> {

    void build(T pTextureAtlas, List<S> pTextureAtlasSources) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {

        public TextureAtlasBuilderException(String pMessage) {
            super(pMessage);
        }
    }
}
