// Stand-in for the engine's BitmapTextureAtlas (obfuscated name kept): a texture of a given size.
package c.a.f.c.h.c;

public class a_2 extends c.a.f.c.d_2 {
    public final int mWidth, mHeight;

    public a_2(c.a.f.c.e textureManager, int width, int height, c.a.f.c.f options) {
        super(textureManager);
        mWidth = width;
        mHeight = height;
    }
}
