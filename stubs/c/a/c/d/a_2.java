// Stand-in for the engine's AlphaModifier (obfuscated name kept): fades an entity's alpha.
package c.a.c.d;

public class a_2 extends e {
    public a_2(float duration, float from, float to) {
        super(duration, from, to, null, c.a.h.i.j.e.a());
    }

    protected void apply(c.a.c.a_2 entity, float value) {
        entity.a(value);
    }
}
