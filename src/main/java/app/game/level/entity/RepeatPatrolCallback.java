/*
 * Callback given to the b_2 built with 4 and true in PatrolEnemy.activate. Each time it runs, it
 * calls the owner's patrol().
 */
package app.game.level.entity;

public class RepeatPatrolCallback implements c.a.b.d.f.a_2 {
    public final PatrolEnemy owner;

    public RepeatPatrolCallback(PatrolEnemy owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.b.d.f.b_2 pTimerHandler) {
        this.owner.patrol();
    }
}
