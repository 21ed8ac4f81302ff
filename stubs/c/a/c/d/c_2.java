// Stand-in for the engine's DelayModifier (obfuscated name kept): waits, calling its listener at start and end.
package c.a.c.d;

public class c_2 extends e {
    public c_2(float duration) {
        this(duration, null);
    }

    public c_2(float duration, h.a_2 listener) {
        super(duration, 0, 0, listener, c.a.h.i.j.e.a());
    }

    protected void apply(c.a.c.a_2 entity, float value) {
    }
}
