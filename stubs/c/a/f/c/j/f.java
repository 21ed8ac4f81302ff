// Stand-in for the engine's TiledTextureRegion (name free): tile size and tile count (1 for a plain region).
package c.a.f.c.j;

public class f implements c_2 {
    public final float mWidth, mHeight;
    public final int mTileCount;

    public f(float width, float height, int tileCount) {
        mWidth = width;
        mHeight = height;
        mTileCount = tileCount;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public int getTileCount() {
        return mTileCount;
    }
}
