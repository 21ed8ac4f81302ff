// Stand-in for the engine's Color (obfuscated name kept): an RGB colour; g is white, h is black.
package c.a.h.c.b;

public class a_2 {
    public static final a_2 g = new a_2(1, 1, 1), h = new a_2(0, 0, 0);
    public final float mRed, mGreen, mBlue;

    public a_2(float red, float green, float blue) {
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }
}
