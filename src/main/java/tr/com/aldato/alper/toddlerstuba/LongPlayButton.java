/*
 * A two-tile button that, on each press, toggles the shared GameResources.multiTouchPlay flag and
 * switches its own tile between index 0 and index 1.
 */
package tr.com.aldato.alper.toddlerstuba;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LongPlayButton extends TiledSprite {
	
	public static final int MUTE = 0;
	public static final int UNMUTE = 1;

	public LongPlayButton(float pX, float pY, ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager vBO) {
		super(pX, pY, pTextureRegion, vBO);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if(pSceneTouchEvent.isActionDown()) {
			GameResources.multiTouchPlay = !GameResources.multiTouchPlay;
			
			// The tile and the flag are toggled separately, so they stay in step only if the
			// starting tile matches the flag's starting value.
			if(this.getCurrentTileIndex() == MUTE) this.setCurrentTileIndex(UNMUTE);
			else this.setCurrentTileIndex(MUTE);
			
			return true;
		}
		
		// Events other than a press go to the base handler.
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
