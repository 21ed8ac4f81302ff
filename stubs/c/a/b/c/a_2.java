// Stand-in for the engine's Camera with BoundCamera merged (obfuscated name kept): view rectangle, bounds, chase entity and HUD.
package c.a.b.c;

public class a_2 {
    public float mXMin, mYMin, mXMax, mYMax, mBoundsXMin, mBoundsYMin, mBoundsXMax, v_2;
    public boolean r;
    public c.a.b.c.b.a_2 h;
    public c.a.c.b_2 i;

    public a_2(float x, float y, float width, float height) {
        mXMin = x;
        mYMin = y;
        mXMax = x + width;
        mYMax = y + height;
    }

    public float v() {
        return (mXMin + mXMax) / 2;
    }

    public float w() {
        return (mYMin + mYMax) / 2;
    }

    public void b(float xMin, float yMin, float xMax, float yMax) {
        mBoundsXMin = xMin;
        mBoundsYMin = yMin;
        mBoundsXMax = xMax;
        v_2 = yMax;
    }

    public void d(float x, float y) {
        float halfWidth = (mXMax - mXMin) / 2, halfHeight = (mYMax - mYMin) / 2;
        if (r) {
            x = clamp(x, mBoundsXMin + halfWidth, mBoundsXMax - halfWidth);
            y = clamp(y, mBoundsYMin + halfHeight, v_2 - halfHeight);
        }
        mXMin = x - halfWidth;
        mXMax = x + halfWidth;
        mYMin = y - halfHeight;
        mYMax = y + halfHeight;
    }

    private static float clamp(float value, float min, float max) {
        return min > max ? (min + max) / 2 : Math.max(min, Math.min(max, value));
    }

    public void a(c.a.b.c.b.a_2 hud) {
        h = hud;
        if (hud != null) hud.mCamera = this;
    }

    public void onUpdate(float secondsElapsed) {
        c.a.c.a_2 chased = (c.a.c.a_2) i;
        d(chased == null ? v() : chased.sceneX(), chased == null ? w() : chased.sceneY());
    }
}
