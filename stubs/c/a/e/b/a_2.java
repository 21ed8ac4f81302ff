// Stand-in for the engine's TouchEvent (obfuscated name kept): action (0 down, 1 up, 2 move) and scene position.
package c.a.e.b;

public class a_2 {
    public final int d;
    public final float b, mY;

    public a_2(int action, float x, float y) {
        d = action;
        b = x;
        mY = y;
    }

    public boolean a() {
        return d == 0;
    }

    public boolean b() {
        return d == 2;
    }

    public boolean c() {
        return d == 1;
    }
}
