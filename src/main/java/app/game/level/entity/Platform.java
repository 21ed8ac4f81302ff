/*
 * Base sprite with a physics body for the level's enemies and hazards. Each frame g syncs x and y,
 * activates once the camera is near, and runs update. It then resolves a player contact through
 * invincibility, stomp, kick or hurt, in that order. hit() funnels kills into the onStart, onDeath
 * and handleHit hooks. The remaining methods adjust the body or the animation.
 */
package app.game.level.entity;

import app.game.level.LevelScene;
import app.platforms.Player;
import game.scene.Game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Base of the level's enemies and moving hazards. The body is built by createBody; it takes the constructor's body
 * type once the camera comes within activationDistance of a started level, and the start hooks run. A player
 * landing on it (feet above its centre) stomps it, touching a stopped shell kicks it (the kicker blinks for half a
 * second), a touch from elsewhere hurts the player, and hit() runs the kill hooks.
 */
public abstract class Platform extends c.a.c.h.a_2 {
    /**
     * Static, so one value is shared by every instance.
     */
    public static float kickSpeed = 12f;
    public Body body;
    public BodyDef.BodyType bodyType;
    public c.a.b.c.a_2 camera;
    public final c.a.c.h.a_2 sprite = this;
    /**
     * activationDistance is compared with o_2 minus camera.v(), so a negative difference also
     * activates.
     */
    public float x, y, width, height, moveSpeed, activationDistance = 704f;
    /**
     * Contact is handled only while state is 0. pendingHits keeps the kind of the last hit, and
     * health starts at 1.
     */
    public int state, pendingHits, hits, health = 1, direction = -1;
    public boolean dead, active, bodyDetached, kicked, paused, kickable, jumping, invulnerable, stompable = true, harmful = true, respawnable;

    public Platform(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, int layer, c.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera) {
        super(x, y, region, vbom);
        this.x = x;
        this.y = y;
        width = u;
        height = v_2;
        bodyType = type;
        this.camera = camera;
        // Runs before subclass constructor bodies, so fields those constructors set, such as
        // Boss's player, are still unset inside createBody.
        createBody(world, fixtureDef);
    }

    public abstract void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef);

    @Override
    public void g(float dt) {
        super.g(dt);
        x = o_2;
        y = p;
        LevelScene level = Game.instance.level;
        // Example: with camera.v() at 1000 and o_2 at 1650, the difference is 650, which is under
        // 704, so the platform activates. active stays true, so this runs once.
        if (!active && !dead && level.started && o_2 - camera.v() < activationDistance) {
            active = true;
            body.setType(bodyType);
            // The three start hooks run in this order, right after the body gets its real type.
            activate();
            startAttack();
            startPatrol();
        }
        // update runs every frame, even when the platform is inactive or dead.
        update(dt);
        Player player = level.player;
        // Contact is resolved only when player.d(this) is true and both sides are alive, the
        // platform is active, and state is 0.
        if (!active || dead || state != 0 || player.dead || !player.d(this)) return;
        // The branches are checked in order: invincibility, stomp, kick, hurt. The hurt also needs
        // harmful set and a body user data other than "ground".
        if (player.invincible) hit(1);
        else if (stompable && !invulnerable && player.p - player.v_2 / 2f > p && player.body.getLinearVelocity().y < 0) {
            hit(0);
            // The stomper bounces with an upward velocity of 12, keeping its horizontal speed.
            player.body.setLinearVelocity(player.body.getLinearVelocity().x, 12f);
        } else if (kickable && paused) {
            // Sends the shell away from the player: a player with a smaller o_2 gives 1.
            direction = player.o_2 < o_2 ? 1 : -1;
            pendingHits = 0;
            // Calls handleHit directly rather than hit(), so health and hits stay unchanged.
            handleHit();
            player.blinkFor(2);
        } else if (harmful && !"ground".equals(body.getUserData())) level.hurtPlayer();
    }

    /** A stomp (kind 0) or a shot (other kinds): runs the kill hooks under every name the subclasses use. */
    public void hit(int kind) {
        // Once dead, further hits are ignored. hit() itself never sets dead.
        if (dead) return;
        pendingHits = kind;
        // Only stomps (kind 0) add to hits. Every kind costs one health, which can go below 0.
        if (kind == 0) hits++;
        health--;
        onStart();
        onDeath();
        // All three hooks run on every hit, so subclasses can use any one of them.
        handleHit();
    }

    public void update(float dt) {
    }

    public void activate() {
    }

    public void startAttack() {
    }

    public void startPatrol() {
    }

    public void onStart() {
    }

    public void onDeath() {
    }

    public void handleHit() {
    }

    /** Hit by a shot. Shots and shooters use it as their per-frame collision check instead. */
    public void onCollision() {
        // Projectile subclasses replace this, because Projectile calls it every frame.
        hit(1);
    }

    public void checkCollisions() {
        onCollision();
    }

    /** State 1 is the killed state; the first switch to it counts the kill. */
    public void setState(int state) {
        // Setting state 1 again does not count the kill twice.
        if (state == 1 && this.state != 1) {
            Game.instance.level.enemiesKilled++;
            Game.instance.level.addScore(100);
        }
        this.state = state;
    }

    /** Knocked out by a hit of the given kind: the body turns into a sensor and drops out of the level. */
    public void onHit(int kind) {
        dead = true;
        // Every fixture becomes a sensor, so the body passes through the level while it drops.
        for (int i = 0; i < body.getFixtureList().size; i++) body.getFixtureList().get(i).setSensor(true);
        body.setType(BodyDef.BodyType.DynamicBody);
        // Starts with an upward speed of 8 before falling out.
        body.setLinearVelocity(0f, 8f);
    }

    public void remove() {
        dead = true;
        // Unlike die, this also sets c_4 and e_2.
        c_4 = false;
        body.setActive(false);
        e_2 = true;
    }

    public void die() {
        dead = true;
        body.setActive(false);
    }

    public void release() {
        // Only sets the flag, so g's activation check, which needs !active, never runs the start
        // hooks afterwards.
        active = true;
    }

    public void explode() {
        dead = true;
        body.setActive(false);
        s();
        a(new c.a.c.d.q(0.2f, 1f, 0f));
    }

    /** Stops the animation on the given tile. */
    public void stopAnimation(int tile) {
        h0 = false;
        f0 = tile;
    }

    public void clearTimers() {
        t();
    }

    public void animate(long[] durations, c.a.c.h.a_2.a_3 listener) {
        a(durations, listener);
    }

    public void addAction(c.a.c.d.h modifier) {
        a(modifier);
    }

    public void addUpdate(c.a.b.d.c_2 handler) {
        a(handler);
    }

    public void setFlipped(boolean flipped) {
        c(flipped);
    }

    public void setScale(float scale) {
        c(scale);
    }

    public void setAnimationListener(c.a.c.h.a_2.a_3 listener) {
        a(listener);
    }
}
