/*
 * Shot sprite that turns off stomping and hurting, so its own onCollision decides what a touch
 * does. It gets a kinematic body, is launched with a fixed spin on activation, runs its collision
 * check each frame while alive, and removes itself once a(camera) is true.
 */
package app.game.objects.entity;

import app.game.level.entity.Platform;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Thrown shot: once active it flies down to the left, or to the right when flipped, checks its collisions every frame and is
 * removed when it leaves the camera. Touching it is handled by its onCollision, not by a stomp or a hurt.
 */
public abstract class Projectile extends Platform {
    public Projectile(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, int layer, c.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera) {
        super(x, y, region, vbom, layer, world, type, fixtureDef, camera);
        // Both flags are set after the super constructor has run. With kickable left false,
        // Platform.g's contact chain can only reach the invincible branch.
        stompable = false;
        harmful = false;
    }

    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // Always kinematic, whatever type is passed. The third argument is u scaled by 0.3.
        body = a.b.k.v.a(world, o_2, p, u * 0.3f, BodyDef.BodyType.KinematicBody, fixtureDef);
        world.b.add(new c.a.d.a.a.b_2(this, body, true, true));
    }

    @Override
    public void activate() {
        // With d0 true the shot moves at (6, -3), otherwise at (-6, -3). Both cases spin at 5.
        body.setLinearVelocity(d0 ? 6f : -6f, -3f);
        body.setAngularVelocity(5f);
    }

    @Override
    public void g(float dt) {
        super.g(dt);
        if (dead) return;
        // Runs every frame after the super update. Platform's default onCollision would call
        // hit(1) each frame, which is why subclasses such as the boss's bone replace it.
        checkCollisions();
        // Removal needs active, so a shot that has not yet activated is never removed here.
        if (active && a(camera)) remove();
    }
}
