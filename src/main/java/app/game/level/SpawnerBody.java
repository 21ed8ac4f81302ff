/*
 * A stationary shooter built on TrackingEnemy. It keeps its LevelScene for the ShooterListener and
 * FlyingEnemy instances it creates. Each patrol() call while health is above 1 restarts a
 * five-frame, 150 ms animation and attaches a fresh ShooterListener, which fires one FlyingEnemy.
 * Its active flag is read and written by those projectiles' collision checks.
 */
package app.game.level;

import app.platforms.Player;
import app.game.objects.entity.TrackingEnemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class SpawnerBody extends TrackingEnemy {

    public final LevelScene scene;
    /**
     * Shared danger flag. FlyingEnemy.onCollision passes it into checkDanger and overwrites it
     * with the result.
     */
    public boolean active = false;

    /**
     * scene is kept for the listeners; level goes only to the superclass.
     */
    public SpawnerBody(LevelScene scene, float x, float y, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e pVertexBufferObjectManager, int layer, c.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera, int amount, Player player, LevelScene level) {
        super(x, y, pTextureRegion, pVertexBufferObjectManager, layer, world, type, fixtureDef, camera, player, level);

        this.scene = scene;
    }

    @Override
    public void patrol() {
        // At health 1 or below, no new animation or listener is set, so shooting stops.
        if(health > 1) {
            long[] pattern = { 150, 150, 150, 150, 150 };
            ShooterListener listener = new ShooterListener(this);

            sprite.a(pattern, false);
            setAnimationListener(listener);
        }
    }

    @Override
    public void onCollision() {
    }
}
