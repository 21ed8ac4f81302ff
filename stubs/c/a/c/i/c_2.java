// Stand-in for the engine's TextOptions (obfuscated name kept): the horizontal alignment of a text.
package c.a.c.i;

public class c_2 {
    public final c.a.h.c.a.a_2 mHorizontalAlign;

    public c_2(c.a.h.c.a.a_2 horizontalAlign) {
        mHorizontalAlign = horizontalAlign;
    }
}
