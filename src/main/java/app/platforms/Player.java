/*
 * Keeps a Box2D body and a sprite in step. Each update counts down star energy and blink time, and
 * while the body is dynamic it copies the body position (times 32) onto the sprite, probes the
 * ground, sets horizontal speed from direction and picks an animation state. Other code drives it
 * through direction, ducking, jump, stop and exitThrough. stop makes the body static, which skips
 * all of the physics part until exitThrough turns it dynamic again, and RespawnListener brings a
 * dead player back.
 */
package app.platforms;

import game.scene.Game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;

/**
 * The player: a dynamic body the sprite follows while the body is dynamic, run by the level's controls. powerLevel
 * 0 is small and more is powered.
 */
public class Player extends BodyEntity {
    public boolean dead, dying, stopped, invincible, blinking, jumping, grounded, running, falling, levelDone, ducking;
    public int powerLevel, animationState, lives = 3, direction;
    public float energy, blink;
    public c.a.a.e.a_2 music;
    public final c.a.b.c.a_2 viewport;

    public Player(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world, c.a.b.c.a_2 camera) {
        super(x, y, region, vbom);
        viewport = camera;
        // The body is built from u - 12 and v_2 - 6 at the sprite's position; refreshGroundState
        // relies on these same sizes.
        body = a.b.k.v.a(world, x, y, u - 12f, v_2 - 6f, BodyDef.BodyType.DynamicBody, a.b.k.v.a(1f, 0f, 0f, false, (short) 2, (short) 1, (short) 0));
        body.setFixedRotation(true);
        // With sleeping off, the world never puts the body to rest while it stands still.
        body.setSleepingAllowed(false);
        applyAnimationState();
    }

    @Override
    public void g(float dt) {
        super.g(dt);
        // Energy counts down only while positive; invincible is cleared on the frame it reaches
        // zero or below, e.g. 0.05 left and dt 0.1.
        if (energy > 0f && (energy -= dt) <= 0f) invincible = false;
        if (blink > 0f) {
            blink -= dt;
            blinking = blink > 0f;
            // While blinking, c_4 is true when (int)(blink * 10) is even, so it flips every tenth
            // of a second; once blink runs out it stays true.
            c_4 = !blinking || (int) (blink * 10f) % 2 == 0;
        }
        // A static body, e.g. after stop(), skips the position copy, the ground probe and every
        // state change below.
        if (body.getType() != BodyDef.BodyType.DynamicBody) return;
        Vector2 position = body.getPosition();
        // Body coordinates are scene pixels divided by 32.
        b(position.x * 32f, position.y * 32f);
        refreshGroundState();
        float vy = body.getLinearVelocity().y;
        // jumping ends only when grounded and no longer rising, so the first frames of a jump,
        // which still touch the ground, do not clear it.
        if (grounded && vy <= 0f) jumping = false;
        falling = !grounded && vy < 0f;
        boolean duck = ducking && grounded;
        running = direction != 0 && !duck;
        if (running) c(direction < 0);
        // Horizontal speed is set outright every frame, 6 units per second in the direction or 0,
        // so the player halts at once without input; vertical speed is kept.
        body.setLinearVelocity(running ? direction * 6f : 0f, vy);
        // Ducking wins over everything; in the air the state is 2 even when running.
        int state = duck ? 3 : grounded ? running ? 1 : 0 : 2;
        // The tile is recomputed only when the state changes.
        if (state != animationState) {
            animationState = state;
            applyAnimationState();
        }
    }

    /** Grounded while a fixture of the ground category lies just under the feet, not only beside them. */
    public void refreshGroundState() {
        grounded = false;
        Vector2 position = body.getPosition();
        // The probe's edges lie 2 px inside the body's sides, half of u - 16 against half of u -
        // 12, scaled by 32, and bottom lies half of v_2 - 6 below the body position.
        float halfWidth = (u - 16f) / 64f;
        final float left = position.x - halfWidth, right = position.x + halfWidth, bottom = position.y - (v_2 - 6f) / 64f;
        // The query box reaches 0.1 units (3.2 px) below the feet, and each fixture must contain a
        // point 0.05 units under one of the two bottom corners.
        body.getWorld().QueryAABB(new QueryCallback() {
            @Override
            public boolean reportFixture(Fixture fixture) {
                grounded = fixture.getBody() != body && !fixture.isSensor() && (fixture.getFilterData().categoryBits & 1) != 0
                        && (fixture.testPoint(left, bottom - 0.05f) || fixture.testPoint(right, bottom - 0.05f));
                // Returning false ends the query at the first fixture that grounds the player;
                // otherwise each later fixture sets grounded again.
                return !grounded;
            }
        }, left, bottom - 0.1f, right, bottom);
    }

    public void leaveGround() {
        grounded = false;
    }

    /** Lifts the feet about 250 px, over a block's top (y 288) and onto the raised platforms. */
    public void jump() {
        if (!grounded || jumping || dead || levelDone) return;
        // Sets upward speed to 22 units per second and keeps the horizontal speed.
        body.setLinearVelocity(body.getLinearVelocity().x, 22f);
        jumping = true;
        // grounded is cleared now, so nothing that reads it before the next probe treats the
        // player as standing.
        grounded = false;
    }

    /** Tile of the current state (0 stand, 1 run, 2 jump, 3 duck) in the row of the power level. */
    public void applyAnimationState() {
        h0 = false;
        // Each power level's row is 9 tiles apart, and levels above 3 use row 3; e.g. power 1
        // running gives 1 * 9 + 1 = 10, then wrapped by M().
        f0 = (Math.min(powerLevel, 3) * 9 + animationState) % M();
    }

    public void restoreAnimation() {
        applyAnimationState();
    }

    /** Blinks and cannot be hurt for the given quarter seconds. */
    public void blinkFor(int quarterSeconds) {
        // For example, 8 quarter seconds gives 2 seconds of blinking.
        blink = quarterSeconds * 0.25f;
        blinking = true;
    }

    public void addHealth(int health) {
        // Capped at 2; e.g. powerLevel 1 plus 5 gives 2.
        powerLevel = Math.min(2, powerLevel + health);
        applyAnimationState();
    }

    /** Energy is star time: a tenth of a second a point, while enemies that touch the player die. */
    public void addEnergy(int points) {
        // Replaces any energy left instead of adding to it; e.g. 100 points gives 10 seconds.
        energy = points / 10f;
        invincible = true;
    }

    /** Halts the body, so modifiers move the sprite. */
    public void stop() {
        direction = 0;
        stopped = true;
        body.setLinearVelocity(0f, 0f);
        // Once static, update returns before the physics sync, so the sprite no longer follows the
        // body.
        body.setType(BodyDef.BodyType.StaticBody);
    }

    /** Fades into the door and comes out at (x, y) once time and delay (ms) have passed; the camera's left bound becomes boundX. */
    public void exitThrough(c.a.c.h.d_2 door, float time, final float boundX, float delay, final float x, final float y) {
        stop();
        // A c.a.c.d.a_2 modifier from 1 to 0 over time seconds.
        a(new c.a.c.d.a_2(time, 1f, 0f));
        // delay is in milliseconds: time 1 and delay 500 fire the timer after 1.5 seconds.
        a(new c.a.b.d.f.b_2(time + delay / 1000f, false, new c.a.b.d.f.a_2() {
            @Override
            public void a(c.a.b.d.f.b_2 timer) {
                Player.this.a(1f);
                stopped = false;
                // The body is moved before it turns dynamic, so the first update after this copies
                // the new position and not the door's.
                body.setTransform(x / 32f, y / 32f, 0f);
                body.setType(BodyDef.BodyType.DynamicBody);
                // Reads Game.instance.level.width, so a level must still be set when the timer
                // fires.
                viewport.b(boundX, 0f, Game.instance.level.width, viewport.v_2);
            }
        }));
    }

    /**
     * Ends the death animation: the player is alive at (x, y) again, blinking so nothing hurts it before
     * FallCompleteListener restores it a second later.
     */
    public class RespawnListener implements c.a.c.d.h.a_2 {
        public final Player player = Player.this;
        public final float x, y, startX, startZ;

        public RespawnListener(float x, float y, float startX, float startZ) {
            this.x = x;
            this.y = y;
            this.startX = startX;
            this.startZ = startZ;
        }

        @Override
        public void a(c.a.h.i.g modifier, Object item) {
            player.dying = player.dead = player.stopped = false;
            player.b(x, y);
            // Eight quarter seconds give two seconds of blinking, longer than the one-second timer
            // below.
            player.blinkFor(8);
            // FallCompleteListener is handed this listener, so it can reach x, y and player.
            player.a(new c.a.b.d.f.b_2(1f, false, new FallCompleteListener(this)));
        }
    }
}
