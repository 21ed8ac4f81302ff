// Stand-in for the engine's TiledSprite (obfuscated name kept): a sprite showing one tile (f0) of a tiled region.
package c.a.c.h;

public class e extends d_2 {
    public int f0;
    public final int mTileCount;

    public e(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
        mTileCount = region.getTileCount();
    }

    public int M() {
        return mTileCount;
    }
}
