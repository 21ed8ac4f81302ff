// Stand-in for the engine's Sprite (obfuscated name kept): an entity sized from its texture region, with horizontal flip.
package c.a.c.h;

public class d_2 extends c.a.c.a_2 {
    public boolean d0;

    public d_2(float x, float y, c.a.f.c.j.b_2 region, c.a.f.e.e vertexBufferObjectManager) {
        this(x, y, region.getWidth(), region.getHeight(), region, vertexBufferObjectManager);
    }

    public d_2(float x, float y, float width, float height, c.a.f.c.j.b_2 region, c.a.f.e.e vertexBufferObjectManager) {
        super(x, y, width, height);
    }

    public void c(boolean flippedHorizontal) {
        d0 = flippedHorizontal;
    }

    public void e(c.a.f.d.b_2 glState, c.a.b.c.a_2 camera) {
    }
}
