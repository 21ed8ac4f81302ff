// Stand-in for the engine's RenderSurfaceView (obfuscated name kept): a plain view that draws nothing and passes touches to the engine.
package c.a.f.f;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class e extends View {
    private c.a.b.a_2 mEngine;

    public e(Context context) {
        super(context);
    }

    public void a(c.a.b.a_2 engine, d rendererListener) {
        mEngine = engine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        c.a.b.c.a_2 camera = mEngine.mCamera;
        float scaleX = getWidth() == 0 ? 1 : (camera.mXMax - camera.mXMin) / getWidth();
        float scaleY = getHeight() == 0 ? 1 : (camera.mYMax - camera.mYMin) / getHeight();
        return mEngine.onTouch(event.getActionMasked(), event.getX() * scaleX, event.getY() * scaleY);
    }
}
