// Stand-in for the engine's ScaleMenuItemDecorator (obfuscated name kept): wraps a menu item, placing it and scaling it while selected.
package c.a.c.f.g.c.c;

public class a_2 extends c.a.c.a_2 implements c.a.c.f.g.c.a {
    public final c.a.c.f.g.c.a b;
    public final float mSelectedScale, mUnselectedScale;

    public a_2(c.a.c.f.g.c.a item, float selectedScale, float unselectedScale) {
        super(0, 0, 0, 0);
        b = item;
        mSelectedScale = selectedScale;
        mUnselectedScale = unselectedScale;
        c(item);
    }

    public int a() {
        return b.a();
    }

    public void onSelected(boolean selected) {
        ((c.a.c.a_2) b).c(selected ? mSelectedScale : mUnselectedScale);
    }

    @Override
    public void b(float x, float y) {
        b.b(x, y);
    }

    @Override
    public boolean containsScenePoint(float x, float y) {
        return b.containsScenePoint(x, y);
    }

    @Override
    public float[] sceneToLocal(float x, float y) {
        return b.sceneToLocal(x, y);
    }
}
