// Stand-in for the engine's SpriteMenuItem (obfuscated name kept): a sprite menu entry with an id.
package c.a.c.f.g.c;

public class b_2 extends c.a.c.h.d_2 implements a {
    public final int mID;

    public b_2(int id, c.a.f.c.j.b_2 region, c.a.f.e.e vertexBufferObjectManager) {
        super(0, 0, region, vertexBufferObjectManager);
        mID = id;
    }

    public int a() {
        return mID;
    }
}
