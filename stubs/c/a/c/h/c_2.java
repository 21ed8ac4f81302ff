// Stand-in for the engine's ButtonSprite (obfuscated name kept): a tiled sprite showing tile 1 while pressed, tile 0 otherwise.
package c.a.c.h;

public class c_2 extends e {
    public c_2(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    @Override
    public boolean a(c.a.e.b.a_2 event, float localX, float localY) {
        boolean inside = localX >= 0 && localY >= 0 && localX <= u && localY <= v_2;
        f0 = M() > 1 && (event.a() || event.b() && inside && f0 == 1) ? 1 : 0;
        return true;
    }
}
