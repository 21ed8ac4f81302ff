/*
 * Platform with a static circular body of radius u * 4 / 10, so u at 64 gives 25.6. activate
 * attaches an i wrapping a p built with 0.150 and -20. stompable is cleared, and onStart only
 * defers to Platform.
 */
package app.game.level.entity;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class TimedPlatform extends Platform {
    public TimedPlatform(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, int layer, c.a.d.a.a.a_2 world, BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera) {
        super(x, y, region, vbom, layer, world, type, fixtureDef, camera);

        stompable = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void activate() {
        a(new c.a.c.d.i(new c.a.c.d.p(0.150f,-20)));
    }

    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        body = a.b.k.v.a(world, o_2, p, u * 4f / 10f, BodyType.StaticBody, fixtureDef);
        // Unlike the other subclasses, the b_2 linking sprite and body is given false, false
        // instead of true, true.
        c.a.d.a.a.b_2 shape = new c.a.d.a.a.b_2(this, body, false, false);
        world.b.add(shape);
    }
}
