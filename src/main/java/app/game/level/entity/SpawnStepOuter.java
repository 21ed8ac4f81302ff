/*
 * Listener that KinematicStep hands to the c_2(0.5). Its a callback queues on the platform an l of
 * 3.5 from the current p to startY, with a SpawnStep that later registers the ResetFlagCallback.
 */
package app.game.level.entity;

public class SpawnStepOuter implements c.a.c.d.h.a_2 {
    public final KinematicPlatform.KinematicStep owner;

    public SpawnStepOuter(KinematicPlatform.KinematicStep owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.h.i.g<c.a.c.b_2> iEntityModifier, c.a.c.b_2 object) {
        this.owner.outer.a(new c.a.c.d.l(3.5F, this.owner.outer.p, this.owner.outer.startY, new SpawnStep(this)));
    }

    @Override
    public void b(c.a.h.i.g<c.a.c.b_2> iEntityModifier, c.a.c.b_2 object) {

    }
}
