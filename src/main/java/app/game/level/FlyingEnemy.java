/*
 * A flying projectile that re-checks the danger state and hits breakables on each collision.
 * ShooterListener creates it. It reaches the scene through its ShooterListener, then the
 * listener's SpawnerBody, then that spawner's LevelScene. The spawner's active flag is both passed
 * into checkDanger and overwritten by its result, so it carries state from one collision to the
 * next and is shared by every projectile from that spawner.
 */
package app.game.level;

import app.platforms.Player;
import app.game.level.entity.ChasingEnemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class FlyingEnemy extends ChasingEnemy {
    public final ShooterListener listener;

    public FlyingEnemy(ShooterListener listener, float x, float y, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e pVertexBufferObjectManager, int layer, c.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera) {
        super(x, y, pTextureRegion, pVertexBufferObjectManager, layer, world, type, fixtureDef, camera);

        this.listener = listener;
    }

    @Override
    public void onCollision() {
        SpawnerBody spawner = listener.spawner;
        LevelScene scene = spawner.scene;
        Player player = scene.player;

        // INDANGER and SAFE both set active to true, and only SOMEWHATSAFE clears it.
        switch(scene.checkDanger(player, this, spawner.active, true)) {
            case INDANGER:
                spawner.active = true;
                break;
            case SAFE:
                spawner.active = true;
                break;
            case SOMEWHATSAFE:
                spawner.active = false;
        }

        for(int i = 0; i < scene.breakables.size(); i++) {
            // The dead check runs on every pass, so breakables later in the list are tested only
            // while this projectile is still alive.
            if(!dead && scene.breakables.get(i).body.isActive()) {
                if(d(scene.breakables.get(i))) {
                    // Sets direction to -1 before explode() is called.
                    direction = -1;
                    explode();
                    scene.breakables.get(i).onCollision();
                }
            }
        }
    }
}
