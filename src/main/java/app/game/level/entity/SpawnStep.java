package app.game.level.entity;

public class SpawnStep implements c.a.c.d.h.a_2 {
    public final SpawnStepOuter owner;

    public SpawnStep(SpawnStepOuter owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.h.i.g<c.a.c.b_2> iEntityModifier, c.a.c.b_2 object) {
        // Registers a 1 s non-repeating timer on the platform. When it fires, ResetFlagCallback
        // clears active.
        this.owner.owner.outer.a(new c.a.b.d.f.b_2(1.0F, false, new ResetFlagCallback(this)));
    }

    @Override
    public void b(c.a.h.i.g<c.a.c.b_2> iEntityModifier, c.a.c.b_2 object) {

    }
}
