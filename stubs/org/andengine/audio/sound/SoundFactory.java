// Stand-in for AndEngine: loads sounds from the assets into a SoundManager's pool.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SoundFactory {

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /**
     * Copies the asset under the base path into the cache folder and has the SoundPool load that
     * file by its path; throws an IOException when the asset is missing.
     */
    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext,
            String pAssetPath) throws IOException {
        File file = new File(pContext.getCacheDir(), sAssetBasePath + pAssetPath);
        file.getParentFile().mkdirs();
        try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return new Sound(pSoundManager, pSoundManager.getSoundPool().load(file.getPath(), 1));
    }
}
