// Stand-in for the engine's Entity (obfuscated name kept): a scene-graph node with position, size, scale, colour, children, update handlers and modifiers.
package c.a.c;

import java.util.ArrayList;

public class a_2 implements b_2 {
    public float o_2, p, u, v_2, w, y = 0.5f, mScale = 1, mScaleCenterY = 0.5f, mAlpha = 1, mLocalRotationCenterY;
    public boolean N, O, c_4 = true, d_4, e_2;
    public c.a.h.c.b.a_2 mColor = c.a.h.c.b.a_2.g;
    public a_2 mParent;
    public final ArrayList<b_2> mChildren = new ArrayList<>();
    public final ArrayList<c.a.b.d.c_2> mUpdateHandlers = new ArrayList<>();
    public final ArrayList<c.a.c.d.h> mModifiers = new ArrayList<>();

    public a_2(float pX, float pY, float pWidth, float pHeight) {
        o_2 = pX;
        p = pY;
        u = pWidth;
        v_2 = pHeight;
    }

    public void onUpdate(float secondsElapsed) {
        if (!e_2) g(secondsElapsed);
    }

    public void g(float secondsElapsed) {
        for (int i = mUpdateHandlers.size() - 1; i >= 0; i = Math.min(i, mUpdateHandlers.size()) - 1)
            mUpdateHandlers.get(i).f(secondsElapsed);
        for (int i = mModifiers.size() - 1; i >= 0; i = Math.min(i, mModifiers.size()) - 1) {
            c.a.c.d.h modifier = mModifiers.get(i);
            modifier.onUpdate(secondsElapsed, this);
            if (modifier.isFinished()) mModifiers.remove(modifier);
        }
        for (int i = 0; i < mChildren.size(); i++) mChildren.get(i).onUpdate(secondsElapsed);
    }

    public float sceneScale() {
        return mParent == null ? mScale : mScale * mParent.sceneScale();
    }

    public float sceneX() {
        return mParent == null ? o_2 : mParent.sceneX() + (o_2 - mParent.u / 2) * mParent.sceneScale();
    }

    public float sceneY() {
        return mParent == null ? p : mParent.sceneY() + (p - mParent.v_2 / 2) * mParent.sceneScale();
    }

    public boolean containsScenePoint(float x, float y) {
        float scale = sceneScale();
        return Math.abs(x - sceneX()) <= u * scale / 2 && Math.abs(y - sceneY()) <= v_2 * scale / 2;
    }

    public float[] sceneToLocal(float x, float y) {
        float scale = sceneScale();
        return new float[] {(x - sceneX()) / scale + u / 2, (y - sceneY()) / scale + v_2 / 2};
    }

    public boolean a(c.a.e.b.a_2 event, float localX, float localY) {
        return false;
    }

    public void a(boolean visible) {
        c_4 = visible;
    }

    public void a(float alpha) {
        mAlpha = alpha;
    }

    public void a(c.a.h.c.b.a_2 color) {
        mColor = color;
    }

    public void a(c.a.c.d.h modifier) {
        mModifiers.add(modifier);
    }

    public void a(c.a.b.d.c_2 handler) {
        mUpdateHandlers.add(handler);
    }

    public boolean a(c.a.b.c.a_2 camera) {
        float scale = sceneScale(), x = sceneX(), y = sceneY(), halfWidth = u * scale / 2, halfHeight = v_2 * scale / 2;
        return x + halfWidth < camera.mXMin || x - halfWidth > camera.mXMax || y + halfHeight < camera.mYMin || y - halfHeight > camera.mYMax;
    }

    public void b(float x, float y) {
        o_2 = x;
        p = y;
    }

    public void b(float rotation) {
        w = rotation;
    }

    /**
     * A child that already has a parent is simply re-parented here; the engine's attachChild
     * throws IllegalStateException for it.
     */
    public void c(b_2 child) {
        ((a_2) child).mParent = this;
        mChildren.add(child);
    }

    public void c(float scale) {
        mScale = scale;
    }

    public void d(float y) {
        p = y;
    }

    public boolean d(b_2 other) {
        a_2 shape = (a_2) other;
        float scale = sceneScale(), otherScale = shape.sceneScale();
        // Overlap is tested on unrotated axis-aligned boxes here, ignoring rotation; the engine's
        // collision check uses the shapes' transformed corners.
        return Math.abs(sceneX() - shape.sceneX()) * 2 < u * scale + shape.u * otherScale
                && Math.abs(sceneY() - shape.sceneY()) * 2 < v_2 * scale + shape.v_2 * otherScale;
    }

    public void e(float x) {
        o_2 = x;
    }

    public void h(float scaleCenterY) {
        mScaleCenterY = scaleCenterY;
    }

    public float v() {
        return o_2;
    }

    public void s() {
        mModifiers.clear();
    }

    public void t() {
        mUpdateHandlers.clear();
    }

    public void D() {
        mLocalRotationCenterY = y * v_2;
    }

    /**
     * Cleared children keep their mParent here; the engine's detachChildren also clears each
     * child's parent.
     */
    public void L() {
        mChildren.clear();
    }
}
