/*
 * Loads the more-games panel's images into two 1024x1024 atlases: one holds the panel background
 * and the back button, the other an icon for each entry of APP_IDS. Each load method points the
 * region factory at gfx/moregames/, reserves a region per image, then passes the atlas to
 * buildAndLoad to pack it and load it into the engine's texture manager. MoreGameEntity reads
 * these regions when it is built, so both loads have to run before that.
 */
package tr.com.aldato.alper.toddlerstuba.moregames;

import android.content.Context;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;

import tr.com.aldato.alper.toddlerstuba.ResourceManager;

/**
 * Lazily created singleton holding the more-games panel's textures; like ResourceManager, it is
 * meant to be called from one thread.
 */
public class ResourceManagerMoreGames {

    /**
     * The store ids of the apps the panel lists; the icon of each is gfx/moregames/(id).png.
     */
    public static final String[] APP_IDS = {"tr.com.aldato.alper.toddlersqanunelite"};

    /**
     * Public and assignable, so any caller can replace or clear it; getInstance makes a new one
     * only while it is null.
     */
    public static ResourceManagerMoreGames INSTANCE = null;
    public ITextureRegion mBackgroundRegion;
    /**
     * Sized from APP_IDS when the object is made; entry i stays null until loadAppIconTextures
     * fills it.
     */
    public ITextureRegion[] mAppIconRegions = new ITextureRegion[APP_IDS.length];

    private ResourceManagerMoreGames() {

    }

    public static ResourceManagerMoreGames getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ResourceManagerMoreGames();
        }
        return INSTANCE;
    }

    public synchronized void loadBackgroundTextures(final Engine pEngine, final Context pContext) {
        // The base path is static in the factory, so it is set again before each load and stays
        // gfx/moregames/ afterwards for any loader that does not set its own.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/moregames/");
        final BuildableBitmapTextureAtlas backTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(),
                1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // The region's place in the atlas is fixed only by the build in buildAndLoad.
        mBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backTextureAtlas, pContext, "background.png");
        // The panel's back button is kept with the game's other regions.
        ResourceManager.getInstance().mBackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backTextureAtlas,
                pContext, "back.png");

        buildAndLoad(backTextureAtlas);
    }

    public synchronized void loadAppIconTextures(final Engine pEngine, final Context pContext) {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/moregames/");
        final BuildableBitmapTextureAtlas iconTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(),
                1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        for (int i = 0; i < APP_IDS.length; i++) {
            mAppIconRegions[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconTextureAtlas, pContext,
                    APP_IDS[i] + ".png");
        }

        buildAndLoad(iconTextureAtlas);
    }

    private static void buildAndLoad(final BuildableBitmapTextureAtlas pTextureAtlas) {
        try {
            // The three 1s are the atlas border spacing, the spacing between sources and each
            // source's padding; a failed build is printed, not rethrown, and load still runs.
            pTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        pTextureAtlas.load();
    }
}
