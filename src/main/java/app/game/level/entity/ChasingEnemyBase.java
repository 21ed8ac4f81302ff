/*
 * Enemy with a dynamic five-point polygon body that hops toward the player. activate registers a
 * b_2 given 0.5 and true; while the enemy is not dead, its callback sets jumping, plays a
 * four-duration animation and sets the velocity to (direction * 10, 10) toward target.player. g
 * then waits for a y velocity of exactly 0 and replaces the hop with a tiny drift. onStart sends
 * non-zero pendingHits to onHit and otherwise removes the entity.
 */
package app.game.level.entity;

import app.game.level.LevelScene;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class ChasingEnemyBase extends Platform {
    public LevelScene target;
    /**
     * target must hold a player before the activate callback runs, because that callback reads
     * target.player.o_2 without a null check.
     */
    public ChasingEnemyBase(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, int layer, c.a.d.a.a.a_2 world, BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera, LevelScene level) {
        super(x, y, region, vbom, layer, world, type, fixtureDef, camera);

        c(.9f);
        this.moveSpeed = 10;
        this.target = level;
    }

    @Override
    public void onStart() {
        super.onStart();
        setState(1);
        if (this.pendingHits != 0) {
            setState(1);
            onHit(this.pendingHits);
        } else {
            setState(1);
            ChasingEnemyBase.this.remove();
        }
    }

    @Override
    public void activate() {
        a(new c.a.b.d.f.b_2(0.5f, true, new c.a.b.d.f.a_2() {
            @Override
            public void a(c.a.b.d.f.b_2 pTimerHandler) {
                // Field b of the handler is set to 2 on every run, before the dead check.
                pTimerHandler.b = 2;
                if (!ChasingEnemyBase.this.dead) {
                    long[] animation = new long[] {0,0,200,200};
                    ChasingEnemyBase.this.jumping = true;
                    ChasingEnemyBase.this.m0.a(animation, false);
                    ChasingEnemyBase.this.a((c.a.c.h.a_2.a_3) null);
                    // direction is +1 only when this o_2 is less than the player's, and -1
                    // otherwise, including when they are equal. For example, 100 against 300 gives
                    // +1 and a velocity of (10, 10).
                    if (ChasingEnemyBase.this.o_2 < ChasingEnemyBase.this.target.player.o_2)
                        direction = 1;
                    else
                        direction = -1;
                    ChasingEnemyBase.this.moveSpeed = 10;
                    ChasingEnemyBase.this.body.setLinearVelocity(new Vector2(direction * 10, 10));
                }
            }
        }));
    }

    public int direction = -1;

    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // hw and hh are half of u and v_2 divided by 32. With u = v_2 = 64, hw = hh = 1, which
        // gives tp 0.7, bt -0.74, rt 0.7, lf -0.6, md 0.21 and tp2 0.28; the apex sits at (0,
        // 0.28).
        float hw = u * .5f / 32f;
        float hh = v_2 * .5f / 32f;
        float tp = 3.5f * hh / 5f;
        float bt = -3.7f * hh / 5f;
        float rt = 3.5f * hw / 5f;
        float lf = -3.0f * hw / 5f;
        float md = 1.5f * tp / 5f;
        float tp2 = 2.0f * tp / 5f;
        Vector2[] pos = new Vector2[] {
            new Vector2(rt, bt),
            new Vector2(rt, md),
            new Vector2(0,tp2),
            new Vector2(lf, md),
            new Vector2(lf, bt),
        };
        // The body is always built as DynamicBody, whatever type the constructor received. A b_2
        // linking this sprite and the body is then added to world.b.
        body = a.b.k.v.a(world, this, pos, BodyType.DynamicBody, fixtureDef);
        c.a.d.a.a.b_2 shape = new c.a.d.a.a.b_2(this, body, true, true);
        world.b.add(shape);
    }

    @Override
    public void g(float pSecondsElapsed) {
        super.g(pSecondsElapsed);
        // Once the y velocity is exactly 0 (and neither dead nor h0 is set), switches to a 0.001
        // drift toward d0 and a two-frame 150 ms loop.
        if (!dead && body.getLinearVelocity().y == 0  && !h0) {
            jumping = false;
            this.moveSpeed = 0.001f;
            if (d0)
                body.setLinearVelocity(this.moveSpeed, 0);
            else
                body.setLinearVelocity(-this.moveSpeed, 0);
            // Nothing in this block makes its condition false, so the drift and the a(...) call
            // repeat on each call of g while the y velocity stays 0.
            a(new long[] {150,150}, null);
        }
    }

}
