// Stand-in for the engine's MoveXModifier (obfuscated name kept): moves an entity's x.
package c.a.c.d;

public class k extends e {
    public k(float duration, float fromX, float toX, c.a.h.i.j.e ease) {
        this(duration, fromX, toX, null, ease);
    }

    public k(float duration, float fromX, float toX, h.a_2 listener) {
        this(duration, fromX, toX, listener, c.a.h.i.j.e.a());
    }

    public k(float duration, float fromX, float toX, h.a_2 listener, c.a.h.i.j.e ease) {
        super(duration, fromX, toX, listener, ease);
    }

    protected void apply(c.a.c.a_2 entity, float value) {
        entity.e(value);
    }
}
