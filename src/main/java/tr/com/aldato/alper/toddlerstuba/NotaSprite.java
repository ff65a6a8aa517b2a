/*
 * Draws one note that plays its drum sound and flashes when hit, either by a direct down touch or
 * by a finger in the shared GameResources touch lists entering its box. A press latch lets each
 * contact play only once: cal plays the sound and sets the latch, and cek clears it on the first
 * frame with no finger inside the box. Sliding a finger along the row therefore plays each note
 * once as the finger enters it.
 */
package tr.com.aldato.alper.toddlerstuba;

import android.view.MotionEvent;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class NotaSprite extends Sprite {

    private SequenceEntityModifier mNoteSequenceModifier = null;
    private int mSound;
    private boolean touched;
    /**
     * Touch box in scene units, fixed at construction from the position and texture size; moving
     * the sprite later does not move the box.
     */
    float x1, x2;
    float y1, y2;

    /**
     * True from the moment the sound plays until a frame finds no finger inside the box.
     */
    private boolean press = false;

    public NotaSprite(float pX, float pY, int code, int sound, Engine engine) {
        super(pX, pY, ResourceManager.getInstance().mDrumTextureRegion[code], engine.getVertexBufferObjectManager());

        loadXY(pX, pY);

        mSound = sound;
    }

    private void cal() {
        if (!press) {
            // Unless multi-touch play is set, all eight drum sounds are stopped first, so only the
            // newest one rings.
            if (!GameResources.multiTouchPlay) {
                for (int i = 0; i < ResourceManager.getInstance().mDrumSound.length; i++) {
                    ResourceManager.getInstance().mDrumSound[i].stop();
                }
            }
            // Sound indices 0 to 7 each select their own entry; any other value plays nothing but
            // still sets the latch and flashes.
            if (mSound == 0) {
                ResourceManager.getInstance().mDrumSound[0].play();
            }
            if (mSound == 1) {
                ResourceManager.getInstance().mDrumSound[1].play();
            }
            if (mSound == 2) {
                ResourceManager.getInstance().mDrumSound[2].play();
            }
            if (mSound == 3) {
                ResourceManager.getInstance().mDrumSound[3].play();
            }
            if (mSound == 4) {
                ResourceManager.getInstance().mDrumSound[4].play();
            }
            if (mSound == 5) {
                ResourceManager.getInstance().mDrumSound[5].play();
            }
            if (mSound == 6) {
                ResourceManager.getInstance().mDrumSound[6].play();
            }
            if (mSound == 7) {
                ResourceManager.getInstance().mDrumSound[7].play();
            }
            press = true;

            // The previous flash is removed so that a quick repeat restarts it instead of stacking
            // on top of it.
            if (this.mNoteSequenceModifier != null) {
                this.unregisterEntityModifier(this.mNoteSequenceModifier);
            }
            // The flash lasts 0.2 seconds: white to black in 0.1 seconds, then back to white.
            ColorModifier mColor1 = new ColorModifier(0.1f, Color.WHITE, Color.BLACK);
            ColorModifier mColor2 = new ColorModifier(0.1f, Color.BLACK, Color.WHITE);

            this.mNoteSequenceModifier = new SequenceEntityModifier(mColor1, mColor2);
            this.registerEntityModifier(this.mNoteSequenceModifier);
        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the down action triggers a play; if the same frame's touch list also covers the
        // box, the latch stops a second play.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cal();
        }
        return super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    private void loadXY(float pX, float pY) {
        this.x1 = pX;
        this.x2 = pX + getWidth();

        this.y1 = pY;
        this.y2 = pY + getHeight();
    }

    private void cek() {
        if (press) {
            press = false;
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        touched = false;
        for (int i = 0; i < GameResources.xFloatList.size(); i++) {
            // The bounds tests are strict, so a point lying exactly on an edge does not count as a
            // touch.
            if ((GameResources.xFloatList.get(i) > x1) && (GameResources.xFloatList.get(i) < x2)) {
                if ((GameResources.yFloatList.get(i) > y1) && (GameResources.yFloatList.get(i) < y2)) {
                    touched = true;
                }
            }
        }
        if (touched) {
            cal();
        } else {
            cek();
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

}
