// Stand-in for AndEngine: the view the game is shown on; it draws nothing and hands its touches to
// the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {

    private Engine mEngine;

    public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public void setRenderer(Engine pEngine) {
        mEngine = pEngine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent pMotionEvent) {
        return mEngine != null && mEngine.onTouch(this, pMotionEvent);
    }
}
