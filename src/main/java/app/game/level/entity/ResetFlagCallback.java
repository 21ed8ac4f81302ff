package app.game.level.entity;

/**
 * One-shot timer callback that clears active on the KinematicPlatform reached through the owner chain.
 */
public class ResetFlagCallback implements c.a.b.d.f.a_2 {
    public final SpawnStep owner;

    public ResetFlagCallback(SpawnStep owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.b.d.f.b_2 pTimerHandler) {
        this.owner.owner.owner.outer.active = false;
    }
}
