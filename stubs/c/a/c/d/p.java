// Stand-in for the engine's RotationByModifier (obfuscated name kept): turns an entity by an angle over the duration.
package c.a.c.d;

public class p extends e {
    public float mApplied;

    public p(float duration, float deltaDegrees) {
        super(duration, 0, deltaDegrees, null, c.a.h.i.j.e.a());
    }

    protected void apply(c.a.c.a_2 entity, float value) {
        entity.b(entity.w + value - mApplied);
        mApplied = value;
    }

    public void reset() {
        super.reset();
        mApplied = 0;
    }
}
