/*
 * Enemy with a static five-point body whose activate only sets chasing. From then on g, while the
 * enemy is not dead, makes it jump toward the scene's player. A jump sets the velocity to (±jump,
 * 21), scaled from the horizontal distance, and sets f0 to 1. The first later call with a negative
 * y velocity records chaseStartX, and canJump returns once p falls more than 50 below that mark.
 * onStart sends non-zero pendingHits to onHit and otherwise removes the entity.
 */
package app.game.level.entity;

import game.scene.Game;
import app.platforms.Player;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class WalkingEnemy extends Platform {
    public boolean chasing;
    public float chaseStartX;
    /**
     * canJump starts true so the first p-based jump test can pass. It is cleared after each jump.
     */
    public boolean canJump = true;

    public WalkingEnemy(float pX, float pY, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e vbom, int layer, c.a.d.a.a.a_2 world, BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera) {
        super(pX, pY, pTextureRegion, vbom, layer, world, type, fixtureDef, camera);
    }

    /**
     * Filled from the scene's player on the first update where dead is unset.
     */
    public Player target;

    @Override
    public void onStart() {
        super.onStart();
        if (pendingHits != 0) {
            setState(1);
            onHit(pendingHits);
        } else {
            setState(1);
            WalkingEnemy.this.remove();
        }
    }

    @Override
    public void activate() {
        chasing = true;
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // With u = v_2 = 64, hw = hh = 0.96, bt is -0.288, rt is 0.576 and lf is -0.576. The apex
        // is at (0, 0.96), with the shoulders at y 0.
        float hw = u * .48f / 32f;
        float hh = v_2 * .48f / 32f;
        float tp = hh;
        float bt = -1.5f * hh / 5f;
        float rt = 3f * hw / 5f;
        float lf = -3f * hw / 5f;
        Vector2[] pos = new Vector2[] {
                new Vector2(rt, bt),
                new Vector2(rt, 0),
                new Vector2(0,tp),
                new Vector2(lf, 0),
                new Vector2(lf, bt),
        };
        body = a.b.k.v.a(world, this, pos, BodyType.StaticBody, fixtureDef);
        c.a.d.a.a.b_2 shape = new c.a.d.a.a.b_2(this, body, true, true);
        world.b.add(shape);
    }

    @Override
    public void g(float pSecondsElapsed) {
        super.g(pSecondsElapsed);
        if (!dead) {
            if (target == null) {
                target = Game.instance.level.player;
            }
            if (chasing) {
                // While the y velocity is negative: f0 = 1 marks a fresh jump, so chaseStartX is recorded
                // once. It then decays by 0.9 per update and horizontal motion nearly stops.
                if (body.getLinearVelocity().y < 0) {
                    if (f0 == 1) {

                        chaseStartX = p;
                        f0 = 0;
                    }

                    if (d0)
                        body.setLinearVelocity(0.000001f, body.getLinearVelocity().y * 0.9f);
                    else
                        body.setLinearVelocity(-0.000001f, body.getLinearVelocity().y * 0.9f);
                    if (chaseStartX - p > 50) {
                        canJump = true;
                    }

                }
                // A jump is allowed when p is more than 128 below target.p, under 400 and canJump
                // is set. It is also allowed when p is under v_2 / 2 + 64, regardless of canJump:
                // with v_2 at 64, any p below 96 qualifies.
                if ((p < target.p - 128 && p < 400 && canJump) || p < v_2/2 + 64 ) {
                    if (!Game.instance.level.player.stopped) {
                        double delta = Math.abs(target.o_2 - o_2);
                        if (delta > 250.0)
                            delta = 250.0;
                        // delta is capped at 250, so jump ranges from 0 to 11. A gap of 125 gives
                        // 5.5, and a gap of 400 gives 11.
                        float jump = (float) (delta * 11/250.0);
                        if (o_2 < target.o_2) {
                            body.setLinearVelocity(jump, 21);
                            f0 = 1;
                        } else {
                            body.setLinearVelocity(-jump, 21);
                            f0 = 1;
                        }
                        canJump = false;
                    }
                }
            }
        }
    }

}
