// Stand-in for the engine's BuildableBitmapTextureAtlas (obfuscated name kept): an atlas whose regions are packed by build.
package c.a.f.c.h.c;

public class c_2 {
    public final a_2 a;
    public float mUsedArea;

    public c_2(c.a.f.c.e textureManager, int width, int height, c.a.f.c.f options) {
        a = new a_2(textureManager, width, height, options);
    }

    public void a(c.a.f.c.h.d.e.a_2 builder) throws c.a.f.c.h.d.e.b_2.a_2 {
        if (mUsedArea > a.mWidth * a.mHeight) throw new c.a.f.c.h.d.e.b_2.a_2("Regions do not fit into the " + a.mWidth + "x" + a.mHeight + " atlas");
    }
}
