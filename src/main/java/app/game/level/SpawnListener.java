/*
 * Animation listener set by TriggerListener. Each call decreases the patrolling enemy's f0 by 4,
 * starts a four-frame 100 ms pattern on it, and launches a PatrolEnemy. The new PatrolEnemy keeps
 * this listener, so it can reach the scene through trigger.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class SpawnListener implements c.a.c.h.a_2.a_3 {
    public final TriggerListener trigger;

    public SpawnListener(TriggerListener listener) {
        trigger = listener;
    }

    @Override
    public void a(c.a.c.h.a_2 pAny) {
        long[] pattern = { 100, 100, 100, 100 };
        trigger.enemy.f0 += -4;
        trigger.enemy.a(pattern, null);

        LevelScene s = trigger.scene;

        // The spawn point is the enemy's x and its y minus a third of v_2.
        c.a.c.h.d_2 enemy = new PatrolEnemy(this, trigger.enemy.o_2, trigger.enemy.p - trigger.enemy.v_2 / 3, s.game.eggRegion, s.context, 1, s.physicsWorld, BodyDef.BodyType.KinematicBody, LevelScene.PROJECTILE_FIXTURE_DEF, s.camera);

        // The projectile passes true to c() only when the thrower's d0 is set.
        if(trigger.enemy.d0) {
            enemy.c(true);
        }

        if(!trigger.enemy.a(trigger.scene.camera))
            if(s.game.throwSound != null)
                s.game.throwSound.g();

        s.c(enemy);
    }

    @Override
    public void a(c.a.c.h.a_2 pAny, int pTag) {
    }

    @Override
    public void a(c.a.c.h.a_2 pAny, int pTag, int pTag2) {
    }

    @Override
    public void b(c.a.c.h.a_2 pAny, int pTag, int pTag2) {
    }
}
