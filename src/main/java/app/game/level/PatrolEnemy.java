/*
 * A thrown enemy projectile created by SpawnListener. On each collision it updates its own alerted
 * flag from the scene's danger check, then tests every active breakable. Each breakable it hits
 * adds 100 score, explodes this projectile and receives its own onCollision. It reaches the
 * LevelScene through its SpawnListener and that listener's TriggerListener.
 */
package app.game.level;

import app.platforms.Player;
import app.game.objects.entity.Projectile;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class PatrolEnemy extends Projectile {

    public final SpawnListener listener;
    /**
     * Fed back into checkDanger, so the previous result affects the next check. Unlike
     * FlyingEnemy, it is stored per projectile.
     */
    public boolean alerted = false;

    public PatrolEnemy(SpawnListener listener, float x, float y, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e pVertexBufferObjectManager, int layer, c.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera) {
        super(x, y, pTextureRegion, pVertexBufferObjectManager, layer, world, type, fixtureDef, camera);

        this.listener = listener;
    }

    @Override
    public void onCollision() {
        LevelScene scene = listener.trigger.scene;
        Player player = scene.player;

        // The last argument is false here and true in FlyingEnemy. INDANGER and SAFE both set
        // alerted to true.
        switch(scene.checkDanger(player, this, alerted, false)) {
            case INDANGER:
                alerted = true;
                break;
            case SAFE:
                alerted = true;
                break;
            case SOMEWHATSAFE:
                alerted = false;
        }

        for(int i = 0; i < scene.breakables.size(); i++) {
            if(!dead && scene.breakables.get(i).body.isActive()) {
                if(d(scene.breakables.get(i))) {
                    scene.addScore(100);
                    explode();
                    scene.breakables.get(i).onCollision();
                }
            }
        }
    }
}
