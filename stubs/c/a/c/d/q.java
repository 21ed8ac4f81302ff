// Stand-in for the engine's ScaleModifier (obfuscated name kept): scales an entity.
package c.a.c.d;

public class q extends e {
    public q(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public q(float duration, float from, float to, h.a_2 listener) {
        super(duration, from, to, listener, c.a.h.i.j.e.a());
    }

    protected void apply(c.a.c.a_2 entity, float value) {
        entity.c(value);
    }
}
