// Stand-in for the engine's ITiledTextureRegion (obfuscated name kept): a region cut into tiles; the size is one tile's.
package c.a.f.c.j;

public interface c_2 extends b_2 {
    int getTileCount();
}
