// Stand-in for the engine's Engine (obfuscated name kept): runs update handlers, the current scene, HUD and camera each tick and routes touches.
package c.a.b;

import java.util.ArrayList;

public class a_2 {
    public c.a.c.f.e r;
    public final ArrayList<c.a.b.d.c_2> u = new ArrayList<>();
    public final c.a.b.c.a_2 mCamera;
    private final c.a.a.e.c mMusicManager = new c.a.a.e.c();
    private final c.a.a.f.c mSoundManager = new c.a.a.f.c();

    public a_2(c.a.b.e.c_2 options) {
        mCamera = options.mCamera;
    }

    public c.a.a.e.c c() {
        return mMusicManager;
    }

    public c.a.a.f.c d() {
        return mSoundManager;
    }

    public void onUpdate(float secondsElapsed) {
        for (int i = u.size() - 1; i >= 0; i--) {
            if (i < u.size()) u.get(i).f(secondsElapsed);
        }
        if (r != null) r.onUpdate(secondsElapsed);
        if (mCamera.h != null) mCamera.h.onUpdate(secondsElapsed);
        mCamera.onUpdate(secondsElapsed);
    }

    public boolean onTouch(int action, float surfaceX, float surfaceY) {
        // Surface points are shifted, not scaled, here; the engine also scales them by camera size
        // over surface size.
        float x = mCamera.mXMin + surfaceX, y = mCamera.mYMax - surfaceY;
        if (mCamera.h != null && mCamera.h.b(new c.a.e.b.a_2(action, x, y))) return true;
        return r != null && r.b(new c.a.e.b.a_2(action, x, y));
    }
}
