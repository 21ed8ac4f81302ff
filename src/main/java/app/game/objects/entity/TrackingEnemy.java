/*
 * Abstract enemy base that builds a PatrolEnemy from the same arguments and then sets its health
 * to three.
 */
package app.game.objects.entity;

import app.game.level.LevelScene;
import app.game.level.entity.PatrolEnemy;
import app.platforms.Player;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Stationary enemy that patrol() runs for on a timer; it takes three hits.
 */
public abstract class TrackingEnemy extends PatrolEnemy {
    public TrackingEnemy(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, int layer, c.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera, Player player, LevelScene level) {
        super(x, y, region, vbom, layer, world, type, fixtureDef, camera, player, level);
        // Assigned after super returns, so it replaces whatever health the PatrolEnemy constructor
        // gave.
        health = 3;
    }
}
