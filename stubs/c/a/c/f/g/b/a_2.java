// Stand-in for the engine's AlphaMenuSceneAnimator (name free): the menu scene's default animator, fading the items in.
package c.a.c.f.g.b;

public class a_2 implements c_2 {
    public void a(c.a.c.f.g.a_2 menu) {
        for (c.a.c.f.g.c.a item : menu.p0) ((c.a.c.a_2) item).a(new c.a.c.d.a_2(1, 0, 1));
    }
}
