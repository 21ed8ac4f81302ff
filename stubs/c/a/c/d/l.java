// Stand-in for the engine's MoveYModifier (obfuscated name kept): moves an entity's y.
package c.a.c.d;

public class l extends e {
    public l(float duration, float fromY, float toY) {
        this(duration, fromY, toY, null);
    }

    public l(float duration, float fromY, float toY, h.a_2 listener) {
        super(duration, fromY, toY, listener, c.a.h.i.j.e.a());
    }

    protected void apply(c.a.c.a_2 entity, float value) {
        entity.d(value);
    }
}
