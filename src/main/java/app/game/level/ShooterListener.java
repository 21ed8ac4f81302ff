/*
 * Animation listener for SpawnerBody. When the spawner's shooting animation reaches this callback,
 * it fires one FlyingEnemy from the spawner's left side. The shot sound plays only when
 * spawner.a(camera) is false and sound is enabled. The three tagged callbacks do nothing.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class ShooterListener implements c.a.c.h.a_2.a_3 {
    public final SpawnerBody spawner;

    public ShooterListener(SpawnerBody spawner) {
        this.spawner = spawner;
    }

    @Override
    public void a(c.a.c.h.a_2 pAny) {
        if(!spawner.a(spawner.scene.camera)) {
            if(spawner.scene.soundEnabled) {
                if(spawner.scene.game.shootSound != null) {
                    spawner.scene.game.shootSound.g();
                }
            }
        }
        // The x position is the spawner center minus half the spawner's u minus a quarter of the
        // bullet region width. With u = 100 and a bullet width of 40, it is 60 left of center.
        c.a.c.a_2 enemy = new FlyingEnemy(this, spawner.o_2 - spawner.u / 2 - spawner.scene.game.flameBulletRegion.getWidth() / 4,
                spawner.p, spawner.scene.game.flameBulletRegion, spawner.scene.context, 1, spawner.scene.physicsWorld, BodyDef.BodyType.KinematicBody, LevelScene.FLYING_FIXTURE_DEF,
                spawner.scene.camera);

        enemy.c(0.7f);

        spawner.scene.c(enemy);

        // The animation is stopped at frame 0 after each shot.
        spawner.stopAnimation(0);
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
