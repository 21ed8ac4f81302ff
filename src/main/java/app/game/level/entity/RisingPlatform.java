/*
 * Kinematic platform whose activate attaches an i wrapping an r of two l modifiers that run
 * between p and p + 20, each given 1. onStart plays breakSound if it is set and starts a
 * five-duration animation. That animation's listener clears c_4 and removes the entity on its
 * first callback. harmful is false from construction.
 */
package app.game.level.entity;

import game.scene.Game;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class RisingPlatform extends Platform {
    public RisingPlatform(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, int layer, c.a.d.a.a.a_2 world, BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera) {
        super(x, y, region, vbom, layer, world, type, fixtureDef, camera);


        harmful = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        setState(1);
        // Five frame durations with a 0 ms first frame. The listener's first callback clears c_4
        // and calls remove().
        long[] animation = new long[] {0,100,100,100,100};
        if (Game.instance.breakSound != null)
            Game.instance.breakSound.g();
        c.a.c.h.a_2.a_3 listener = new c.a.c.h.a_2.a_3() {
            @Override
            public void a(c.a.c.h.a_2 pSprite) {
                c_4 = false;
                RisingPlatform.this.remove();
            }

            @Override
            public void a(c.a.c.h.a_2 pSprite, int index) {

            }

            @Override
            public void a(c.a.c.h.a_2 pSprite, int index, int count) {

            }

            @Override
            public void b(c.a.c.h.a_2 pSprite, int index, int count) {

            }
        };
        m0.a(animation, false);
        a(listener);
    }

    @Override
    public void activate() {
        // Both bounds are read from p at the moment activate runs, so p at 200 gives 200 to 220,
        // then 220 back to 200.
        a(new c.a.c.d.i(new c.a.c.d.r(new c.a.c.d.l(1, p, p + 20), new c.a.c.d.l(1, p + 20, p))));
    }

    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // This body comes from the b variant of a.b.k.v, given this sprite and KinematicBody
        // rather than position values.
        body = a.b.k.v.b(world, this, BodyType.KinematicBody, fixtureDef);
    }
}
