/*
 * Holds one shared set of AndEngine textures and drum sounds, created lazily through getInstance.
 * Each texture loader puts named asset images into a buildable atlas, keeps the resulting regions
 * in public fields, then builds and loads the atlas. The sound loader fills an eight-slot array
 * from the "sfx/" folder. The loaders must run before any sprite reads these fields, and the
 * button loader depends on the "gfx/" base path set by an earlier loader.
 */
package tr.com.aldato.alper.toddlerstuba;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class ResourceManager {

    /**
     * Singleton instance, null until the first getInstance call.
     */
    public static ResourceManager INSTANCE = null;
    public ITextureRegion mBackgroundTextureRegion;
    /**
     * Eight slots, indexed by each note's code; the drum sound array below is indexed the same way
     * by each note's sound number.
     */
    public ITextureRegion[] mDrumTextureRegion = new ITextureRegion[8];
    public ITextureRegion mChangeScreenRegion;
    public Sound[] mDrumSound = new Sound[8];
    public InterstitialAd mInterstitialAd;
    public ITextureRegion mMoreRegion;
    public ITextureRegion mAdsFreeRegion;

    public ITiledTextureRegion mButtonTextureRegion;

    public ITextureRegion mBackRegion;

    private ResourceManager() {

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ResourceManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ResourceManager();
        }
        return INSTANCE;
    }

    public synchronized void loadGameButtonTextures(final Engine pEngine, final Context pContext) {
        final BuildableBitmapTextureAtlas buttonTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 96, 48, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The arguments 2 and 1 split the image into two tiles side by side, giving tile indices 0
        // and 1.
        this.mButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttonTextureAtlas, pContext.getAssets(), "snd.png", 2, 1);

        try {
            // The three arguments are border spacing, spacing between images and padding around
            // each image; this small atlas packs with none of them.
            buttonTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            // A packing failure is only printed, and load still runs below.
            e.printStackTrace();
        }
        // Loading hands the built atlas to the texture manager so its regions can be drawn.
        buttonTextureAtlas.load();
    }

    public synchronized void loadBackgroundTextures(final Engine pEngine, final Context pContext) {
        // The base path is static and applies to every later createFromAsset call, including the
        // calls in other loaders.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // All three images must fit together in this 1024 by 1024 atlas for the build to succeed.
        final BuildableBitmapTextureAtlas backTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(),
                1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        mAdsFreeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backTextureAtlas,
                pContext, "adsfree.png");
        mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backTextureAtlas,
                pContext, "background.png");
        mMoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backTextureAtlas,
                pContext, "more.png");

        try {
            // One unit each of border spacing, spacing and padding keeps neighbouring packed
            // images apart.
            backTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        backTextureAtlas.load();
    }

    public synchronized void loadDrumTextures(final Engine pEngine, final Context pContext) {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        final BuildableBitmapTextureAtlas drumTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // Asset x1.png goes into slot 0, and so on up to x8.png in slot 7, matching the code that
        // each NotaSprite passes in.
        mDrumTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(drumTextureAtlas, pContext, "x1.png");
        mDrumTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(drumTextureAtlas, pContext, "x2.png");
        mDrumTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(drumTextureAtlas, pContext, "x3.png");
        mDrumTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(drumTextureAtlas, pContext, "x4.png");
        mDrumTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(drumTextureAtlas, pContext, "x5.png");
        mDrumTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(drumTextureAtlas, pContext, "x6.png");
        mDrumTextureRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(drumTextureAtlas, pContext, "x7.png");
        mDrumTextureRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(drumTextureAtlas, pContext, "x8.png");

        // The screen-change image shares this atlas with the eight drum images.
        mChangeScreenRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(drumTextureAtlas, pContext, "change.png");

        try {
            drumTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        drumTextureAtlas.load();
    }

    public synchronized void loadSounds(final Engine pEngine, final Context pContext) {
        SoundFactory.setAssetBasePath("sfx/");
        try {
            // Slot n holds x(n+1).mp3; if one asset throws, every slot after it stays null,
            // because the block exits at the first exception.
            mDrumSound[0] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "x1.mp3");
            mDrumSound[1] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "x2.mp3");
            mDrumSound[2] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "x3.mp3");
            mDrumSound[3] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "x4.mp3");
            mDrumSound[4] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "x5.mp3");
            mDrumSound[5] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "x6.mp3");
            mDrumSound[6] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "x7.mp3");
            mDrumSound[7] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "x8.mp3");
        } catch (final IllegalStateException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }
}
