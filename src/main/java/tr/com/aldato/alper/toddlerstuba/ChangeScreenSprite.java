/*
 * Mirrors the whole scene horizontally on each press, toggling the shared GameResources.turned
 * flag between two states. A press while unturned also asks AdManager to show an interstitial on
 * the UI thread. If ResourceManager holds an ad at that point, it attaches callbacks that load the
 * next ad after a click, a dismissal or a failure to show. After either flip, eleven of the first
 * twelve sprites in the given list are flipped, and entries 8 to 11 are moved to their mirrored
 * positions across the screen width. The list must therefore hold at least twelve sprites.
 */
package tr.com.aldato.alper.toddlerstuba;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.List;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ChangeScreenSprite extends Sprite {

    private Scene mScene;
    private Activity mActivity;
    /**
     * Indices 0 to 11 are used: every entry but 8 is flipped, and entries 8 to 11 are
     * repositioned.
     */
    private List<Sprite> mFlipSpriteList;

    public ChangeScreenSprite(float pX, float pY,
                              ITextureRegion pTextureRegion,
                              VertexBufferObjectManager vBO,
                              Activity activity,
                              Scene scene,
                              List<Sprite> list) {
        super(pX, pY, pTextureRegion, vBO);

        mActivity = activity;
        mScene = scene;
        mFlipSpriteList = list;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if(pSceneTouchEvent.isActionDown()){

            // The ad is tried only on the flip into the mirrored state, so at most one ad chance
            // comes from each pair of presses.
            if(GameResources.turned == false){

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.showInterstitialAd(mActivity);

                        // The callback is attached only if the slot is filled at this point; when
                        // it was empty, showInterstitialAd only began a new load, which need not
                        // have finished yet.
                        if (ResourceManager.getInstance().mInterstitialAd != null) {
                            ResourceManager.getInstance().mInterstitialAd
                                    .setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdClicked() {
                                            // Called when a click is recorded for an ad.
                                            super.onAdClicked();
                                            Log.d("Reklam", "Reklam tıklandı");
                                            // Each of the three callbacks starts a fresh load, so
                                            // the slot can hold a new ad by the next unturned
                                            // press.
                                            AdManager.loadInterstitial(mActivity);
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when ad is dismissed.
                                            super.onAdDismissedFullScreenContent();
                                            Log.d("Reklam", "Reklam tam ekran içeriğini reddetti");
                                            AdManager.loadInterstitial(mActivity);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when ad fails to show.
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            Log.d("Reklam", "Reklam tam ekran içeriğini gösteremedi");
                                            AdManager.loadInterstitial(mActivity);
                                        }

                                    });
                        }
                    }
                });

                // A scale of -1 on X mirrors the scene about x=0, and the move by the camera's
                // width brings it back into view.
                mScene.registerEntityModifier(new ParallelEntityModifier(
                        new ScaleModifier(0.3f, 1f, -1f, 1f, 1f),
                        new MoveModifier(0.3f, 0f, MainActivity.WIDTH, 0, 0)));

                GameResources.turned = true;

            }else{

                // Reverses the earlier animation: the X scale goes from -1 back to 1 while the
                // position returns from the screen width to 0.
                mScene.registerEntityModifier(new ParallelEntityModifier(
                        new ScaleModifier(0.3f, -1f, 1f, 1f, 1f),
                        new MoveModifier(0.3f, MainActivity.WIDTH, 0f, 0, 0)));

                GameResources.turned = false;
            }

            // Each entry but 8 is drawn flipped exactly when the scene is turned; flipping inside
            // a mirrored scene makes the sprite appear unmirrored. Entry 8 is skipped here but
            // still repositioned below.
            for(int i = 0; i < 12; i++){
                if(i != 8) mFlipSpriteList.get(i).setFlippedHorizontal(GameResources.turned);
            }

            for(int i = 0; i < 4; i++){
                Sprite sprite = mFlipSpriteList.get(i + 8);
                // Mirrors the sprite's left edge across the width: with WIDTH 800, a sprite at x
                // 100 and width 50 moves to 800 - 150 = 650, and the next press moves it back to
                // 100.
                float posx = MainActivity.WIDTH - (sprite.getX() + sprite.getWidth());
                sprite.setPosition(posx, sprite.getY());
            }

            return true;
        }

        // Any event other than a press goes to the Sprite base handler.
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
