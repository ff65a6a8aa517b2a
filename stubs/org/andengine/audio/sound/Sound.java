// Stand-in for AndEngine: a sound loaded into the engine's SoundPool.
package org.andengine.audio.sound;

public class Sound {

    private final SoundManager mSoundManager;
    private final int mSoundID;
    private int mStreamID;

    Sound(SoundManager pSoundManager, int pSoundID) {
        mSoundManager = pSoundManager;
        mSoundID = pSoundID;
    }

    public void play() {
        // Fixed volume, rate and loop here, unlike AndEngine, which uses the sound's own settings.
        mStreamID = mSoundManager.getSoundPool().play(mSoundID, 1, 1, 1, 0, 1);
    }

    public void stop() {
        mSoundManager.getSoundPool().stop(mStreamID);
    }
}
