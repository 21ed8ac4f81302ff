/*
 * Timer callback that makes a turning, living PatrollingEnemy play an eight-frame pattern, with
 * four zero-length frames then four of 100 ms. It attaches a new SpawnListener, which throws a
 * PatrolEnemy from that animation.
 */
package app.game.level;

import app.game.level.entity.PatrollingEnemy;

public class TriggerListener implements c.a.b.d.f.a_2 {
    public final PatrollingEnemy enemy;
    public final LevelScene scene;

    public TriggerListener(LevelScene scene, PatrollingEnemy enemy) {
        this.scene = scene;
        this.enemy = enemy;
    }

    @Override
    public void a(c.a.b.d.f.b_2 pTimerHandler) {
        if(enemy.turning && !enemy.dead) {
            long[] pattern = { 0, 0, 0, 0, 100, 100, 100, 100 };
            SpawnListener listener = new SpawnListener(this);

            enemy.sprite.a(pattern, 3);
            enemy.setAnimationListener(listener);
        }
    }

}
