// Stand-in for the engine's Font (obfuscated name kept): a font of a given size.
package c.a.f.a;

public class a_2 {
    public final float mSize;

    public a_2(float size, c.a.h.c.b.a_2 color) {
        mSize = size;
    }
}
