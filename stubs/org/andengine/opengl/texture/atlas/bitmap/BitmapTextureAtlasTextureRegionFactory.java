// Stand-in for AndEngine: makes texture regions from asset images, each as large as its image.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        // Any path is taken in this stub; AndEngine throws unless the path ends with a slash or
        // has length zero.
        sAssetBasePath = pAssetBasePath;
    }

    public static TiledTextureRegion createFromAsset(BuildableBitmapTextureAtlas pBitmapTextureAtlas,
            Context pContext, String pAssetPath) {
        return createTiledFromAsset(pBitmapTextureAtlas, pContext.getAssets(), pAssetPath, 1, 1);
    }

    /** Reads the size of the asset image under the base path and adds its region to the atlas. */
    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pBitmapTextureAtlas,
            AssetManager pAssetManager, String pAssetPath, int pTileColumns, int pTileRows) {
        String path = sAssetBasePath + pAssetPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pAssetManager.open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset: " + path, e);
        }
        TiledTextureRegion region = new TiledTextureRegion(options.outWidth, options.outHeight, pTileColumns, pTileRows);
        pBitmapTextureAtlas.addTextureAtlasSource(region);
        return region;
    }
}
