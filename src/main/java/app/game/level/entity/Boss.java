/*
 * Boss enemy that keeps its attack state in the fields below. Platform's per-frame update
 * activates it, and the hit counting reaches handleHit. Activation schedules a BossScript timer.
 * handleHit plays a sound on each hit and, once health reaches 0, freezes the boss and starts a
 * one-shot death animation. performAttack spawns a bone Projectile that checks itself against the
 * player each frame.
 */
package app.game.level.entity;

import app.game.objects.entity.Projectile;
import app.game.level.LevelScene;
import app.platforms.Player;
import game.scene.Game;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * End boss of every tenth level. Its BossScript starts the behaviour of its number once the boss is activated; it
 * takes five hits and then plays its death animation, whose end runs LevelCompleteListener.
 */
public abstract class Boss extends Platform {
    /**
     * pauseFrames is counted down by update. stopped becomes true when that count runs out.
     */
    public int boss, attackDuration, pauseFrames;
    public long[] frameDurations;
    public boolean stopped, attacking;
    public final Player player;
    public final Animator animator = new Animator();

    public class Animator {
        public void play(long[] durations, boolean loop) {
            // The durations array and the loop flag are passed through as given.
            m0.a(durations, loop);
        }
    }

    public Boss(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world, FixtureDef fixtureDef, c.a.b.c.a_2 camera, Player player, int boss) {
        // Passes layer 1 and a dynamic type. Platform.g applies this type to the body only on
        // activation.
        super(x, y, region, vbom, 1, world, BodyDef.BodyType.DynamicBody, fixtureDef, camera);
        this.player = player;
        this.boss = boss;
        // Five hits: hit() decrements health before calling handleHit, so the fifth hit takes
        // health from 1 to 0 and passes the health check there.
        health = 5;
        // Smaller than Platform's default of 704, so the camera must come closer before the boss
        // activates.
        activationDistance = 500f;
    }

    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        body = a.b.k.v.a(world, this, BodyDef.BodyType.DynamicBody, fixtureDef);
        // Fixed rotation keeps the body upright however it is struck.
        body.setFixedRotation(true);
        world.b.add(new c.a.d.a.a.b_2(this, body, true, false));
    }

    @Override
    public void activate() {
        // Activation itself moves nothing; the behaviour waits for this BossScript timer.
        addTimer(new c.a.b.d.f.b_2(1f, false, new BossScript(this)));
    }

    @Override
    public void update(float dt) {
        // The countdown runs only on frames whose vertical velocity is exactly 0. For example, a
        // count of 3 needs three such frames, and the third sets stopped. Because of
        // short-circuiting, the decrement never runs at 0, so the count cannot go below 0.
        if (pauseFrames > 0 && body.getLinearVelocity().y == 0 && --pauseFrames == 0) stopped = true;
    }

    @Override
    public void handleHit() {
        // The sound plays on every hit. The rest of the method runs only once health is 0 or less.
        if (Game.instance.hitSound != null) Game.instance.hitSound.g();
        if (health > 0) return;
        // dead makes hit() return at once and makes Platform.g skip contact checks.
        dead = true;
        t();
        s();
        if (Game.instance.currentSound != null) Game.instance.currentSound.stop();
        // The body is held still so the death animation plays in place.
        body.setLinearVelocity(0f, 0f);
        // The first switch to state 1 adds a kill and 100 score.
        setState(1);
        // Five frames of 100 each, with looping off, so the animation ends.
        animator.play(new long[] {100, 100, 100, 100, 100}, false);
        setAnimationCallback(new LevelCompleteListener(this));
    }

    /** Throws a bone at the player. */
    public void performAttack() {
        final LevelScene level = Game.instance.level;
        Projectile bone = new Projectile(o_2, p, Game.instance.bossBoneRegion, level.vertexBufferObjectManager, 1, level.physicsWorld, BodyDef.BodyType.KinematicBody, LevelScene.PROJECTILE_FIXTURE_DEF, camera) {
            boolean touched;

            @Override
            public void onCollision() {
                // touched is passed back into each check and becomes true whenever the result is
                // anything but SOMEWHATSAFE.
                touched = level.checkDanger(player, this, touched, true) != LevelScene.Danger.SOMEWHATSAFE;
            }
        };
        // The flag is true when the player's o_2 is greater than the boss's.
        bone.c(player.o_2 > o_2);
        level.c(bone);
    }

    public void addTimer(c.a.b.d.f.b_2 timer) {
        a(timer);
    }

    public void setAnimationCallback(c.a.c.h.a_2.a_3 listener) {
        a(listener);
    }
}
