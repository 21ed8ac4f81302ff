/*
 * Pickup that owns a dynamic Box2D body created in the given world and registers a c.a.d.a.a.b_2
 * for the sprite and body in world.b; collect also deactivates the body.
 */
package app.game.platforms.items;

import app.game.objects.items.Pickup;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Collectible with a dynamic body: it drops onto the ground and slides along it.
 */
public abstract class PhysicsItemSprite extends Pickup {
    public final Body body;

    public PhysicsItemSprite(float x, float y, c.a.f.c.j.b_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        super(x, y, region, vbom);
        body = a.b.k.v.a(world, this, BodyDef.BodyType.DynamicBody, fixtureDef);
        // Fixed rotation keeps the body from spinning as it lands and slides.
        body.setFixedRotation(true);
        // Starts moving up and to the right at 3 and 4 units per second.
        body.setLinearVelocity(3f, 4f);
        world.b.add(new c.a.d.a.a.b_2(this, body, true, false));
    }

    @Override
    public void collect() {
        super.collect();
        // An inactive body leaves the Box2D simulation, so the collected item no longer collides
        // with anything.
        body.setActive(false);
    }
}
