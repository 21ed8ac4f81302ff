// Stand-in for the engine's Scene (obfuscated name kept): root entity with touch areas, touch binding and a child scene.
package c.a.c.f;

import java.util.ArrayList;

public class e extends c.a.c.a_2 {
    public final ArrayList<d> c0 = new ArrayList<>();
    public boolean h0 = true, mTouchAreaBinding, mChildSceneModalUpdate, mChildSceneModalTouch;
    public e mChildScene;
    public d mBoundTouchArea;

    public e() {
        super(0, 0, 0, 0);
    }

    public void c(boolean bindOnActionDown) {
        mTouchAreaBinding = bindOnActionDown;
    }

    /**
     * modalDraw is ignored here; the engine's Scene skips drawing itself under a modal-draw child
     * scene.
     */
    public void a(e child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        mChildScene = child;
        mChildSceneModalUpdate = modalUpdate;
        mChildSceneModalTouch = modalTouch;
    }

    public void J() {
        mChildScene = null;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (mChildScene == null || !mChildSceneModalUpdate) super.onUpdate(secondsElapsed);
        if (mChildScene != null) mChildScene.onUpdate(secondsElapsed);
    }

    public boolean b(c.a.e.b.a_2 event) {
        if (mChildScene != null) {
            if (mChildScene.b(event)) return true;
            if (mChildSceneModalTouch) return false;
        }
        float x = event.b, y = event.mY;
        if (mTouchAreaBinding && !event.a() && mBoundTouchArea != null) {
            d area = mBoundTouchArea;
            if (event.c()) mBoundTouchArea = null;
            float[] local = area.sceneToLocal(x, y);
            if (onAreaTouched(area, event, local[0], local[1])) return true;
        }
        for (int i = c0.size() - 1; i >= 0; i--) {
            d area = c0.get(i);
            if (!area.containsScenePoint(x, y)) continue;
            float[] local = area.sceneToLocal(x, y);
            if (onAreaTouched(area, event, local[0], local[1])) {
                if (mTouchAreaBinding && event.a()) mBoundTouchArea = area;
                return true;
            }
        }
        // Unhandled touches stop here; the engine's Scene passes them to its scene touch listener,
        // if set.
        return false;
    }

    protected boolean onAreaTouched(d area, c.a.e.b.a_2 event, float localX, float localY) {
        return area.a(event, localX, localY);
    }
}
