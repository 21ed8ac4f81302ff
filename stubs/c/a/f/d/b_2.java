// Stand-in for the engine's GLState (obfuscated name kept): render state flags; nothing is drawn.
package c.a.f.d;

public class b_2 {
    public boolean mDither;

    public void c() {
        mDither = true;
    }
}
