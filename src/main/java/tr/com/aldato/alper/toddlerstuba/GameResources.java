/*
 * Static fields shared across the game: the activity, two float values, two float lists with an
 * initial capacity of ten, and three flags for multi-touch play, the scene's mirrored state and an
 * ad scene.
 */
package tr.com.aldato.alper.toddlerstuba;

import android.app.Activity;

import org.andengine.util.adt.list.FloatArrayList;
import org.andengine.util.adt.list.IFloatList;

public class GameResources {
	
	public static Activity activity;
	public static float WIDTH_ORAN, HEIGHT_ORAN;
	public static IFloatList xFloatList = new FloatArrayList(10);
	public static IFloatList yFloatList = new FloatArrayList(10);
	public static boolean multiTouchPlay = false;
	public static boolean turned = false;
	public static boolean adScene = false;
}
