/*
 * Shows a sprite that pulses on every press and opens another app's store page only on a second
 * press within three seconds of the press that showed the prompt. goToMarket is static, so it can
 * open any app's store page. It does nothing when there is no active network. When no installed
 * app handles the market scheme, it opens the web store link instead.
 */
package tr.com.aldato.alper.toddlerstuba;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AdsFreeSprite extends Sprite {

	private Activity mActivity;
	/**
	 * Time in milliseconds of the last press that showed the prompt; it starts at zero, so the
	 * first press shows the toast.
	 */
	private long lastPress;
	
	public AdsFreeSprite(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager vBO, 
			Activity activity) {
		super(pX, pY, pTextureRegion, vBO);
	
		mActivity = activity;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			
			// The pulse runs on every press, whether the press shows the prompt or opens the
			// store.
			registerEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(0.2f, 1f, 1.3f),
	    	  	    new ScaleModifier(0.2f, 1.3f, 1f)));
			
			long now = System.currentTimeMillis();
			
			// Example: a press at t=10000 with lastPress 0 shows the toast and sets lastPress to
			// 10000; a press at 12500 is 2500 ms later, so it opens the store and leaves lastPress
			// unchanged, so a further press before 13000 opens it again.
			if( (now - lastPress) > 3000 ){
			   // The toast is made on the activity's UI thread rather than on the thread
			   // delivering the touch.
			   mActivity.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	Toast.makeText(mActivity, "Press again for adsfree version", Toast.LENGTH_LONG).show();
		            }
		        });
			   	lastPress = now;
				
			} else {
				goToMarket(mActivity, "tr.com.aldato.alper.toddlersqanunelite");	
			}
			
			return true;
		}
		return false;
	}

	/**
	 * Opens the store page of the app with the given id; the more-games panel opens its apps'
	 * pages the same way.
	 */
	public static void goToMarket(Activity mActivity, String appId){

		// With no active network the method returns without starting anything, so the press shows
		// only the pulse.
		if(!isNetworkAvailable(mActivity)) return;
     
		Uri uri = Uri.parse("market://details?id=" + appId);
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
     
		myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | 
	                               Intent.FLAG_ACTIVITY_NEW_DOCUMENT | 
	                               Intent.FLAG_ACTIVITY_MULTIPLE_TASK);	
     
     	try {
     		mActivity.startActivity(myAppLinkToMarket);
     	} catch (ActivityNotFoundException e) {
     		// When no installed app handles the market scheme, the same id is opened as a web
     		// store page.
     		mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
             		Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
     		return;
     	}
	}

	private static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // Any active network counts, connected or not; only a null result from
	    // getActiveNetworkInfo means unavailable.
	    return activeNetworkInfo != null;
	}
}
