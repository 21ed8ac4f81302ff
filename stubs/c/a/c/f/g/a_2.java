// Stand-in for the engine's MenuScene (obfuscated name kept): a camera scene of menu items that reports taps to its click listener.
package c.a.c.f.g;

import java.util.ArrayList;

public class a_2 extends c.a.c.f.a {
    public interface a_3 {
        default boolean a(a_2 menu, c.a.c.f.g.c.a item, float localX, float localY) {
            return false;
        }
    }

    public final ArrayList<c.a.c.f.g.c.a> p0 = new ArrayList<>();
    public a_3 q0;
    public c.a.c.f.g.b.c_2 r0 = new c.a.c.f.g.b.a_2();

    public a_2(c.a.b.c.a_2 camera) {
        super(camera);
    }

    @Override
    protected boolean onAreaTouched(c.a.c.f.d area, c.a.e.b.a_2 event, float localX, float localY) {
        if (!p0.contains(area)) return super.onAreaTouched(area, event, localX, localY);
        c.a.c.f.g.c.a item = (c.a.c.f.g.c.a) area;
        item.onSelected(!event.c());
        return !event.c() || q0 == null || q0.a(this, item, localX, localY);
    }
}
