/*
 * Kinematic circular body moved through a chain of modifier listeners. activate attaches an l from
 * p to 650 with KinematicStep. One callback of KinematicStep queues a c_2(0.5) with
 * SpawnStepOuter, which queues an l of 3.5 from p back to startY with SpawnStep; SpawnStep
 * registers a 1.0 b_2 whose ResetFlagCallback clears active. While active is set, g keeps the
 * body's y at p / 32.
 */
package app.game.level.entity;

import game.scene.Game;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class KinematicPlatform extends Platform {
    public float startY;

    public KinematicPlatform(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, int layer, c.a.d.a.a.a_2 world, BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera, short category, short mask) {
        super(x, y, region, vbom, layer, world, type, fixtureDef, camera);
        this.invulnerable = true;
        // startY holds the spawn y, which SpawnStepOuter uses as the end of the return leg.
        this.startY = y;
        c(0.85f);
        a(120L);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.pendingHits != 0) {
            setState(1);
            super.onHit(this.pendingHits);
        } else {
            setState(1);
            KinematicPlatform.this.remove();
        }
    }

    @Override
    public void activate() {
        // The first value scales with the distance left to 650 as (650 - p) / 600 * 1.5, so p at
        // 350 gives 0.75.
        a(new c.a.c.d.l((650.0F - this.p) / 600.0F * 1.5F, this.p, 650.0F, new KinematicStep(KinematicPlatform.this)));
    }

    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // The radius is u / 2 * 3.5 / 5, so u at 64 gives 22.4. It is passed together with o_2 and
        // p.
        body = a.b.k.v.a(world, o_2, p, u / 2.0F * 3.5F / 5.0F, BodyType.KinematicBody, fixtureDef);
        c.a.d.a.a.b_2 shape = new c.a.d.a.a.b_2(this, body, true, true);
        world.b.add(shape);
    }

    @Override
    public void g(float pSecondsElapsed) {
        super.g(pSecondsElapsed);
        if (active && !dead) {
            // While active is set and dead is not, the body's second coordinate follows the sprite (p /
            // 32). The body keeps its x and gets zero angle.
            body.setTransform(body.getPosition().x, p / 32, 0);
        }
    }

    // Listener of the upward move; schedules the way back down when the move starts
    public class KinematicStep implements c.a.c.d.h.a_2 {
        public final KinematicPlatform outer;

        public KinematicStep(KinematicPlatform outer) {
            this.outer = outer;
        }

        @Override
        public void a(c.a.h.i.g<c.a.c.b_2> iEntityModifier, c.a.c.b_2 object) {
            outer.a(new c.a.c.d.c_2(0.5f, new SpawnStepOuter(this)));
        }

        @Override
        public void b(c.a.h.i.g<c.a.c.b_2> iEntityModifier, c.a.c.b_2 object) {
            if(Game.instance.riseSound != null)
                Game.instance.riseSound.g();
        }
    }

}
