/*
 * Enemy whose static body is a five-point polygon plus a circle fixture of radius 0.5 centred 0.3
 * below the origin. activate sets its velocity to (-speed, 0) and calls a(150L). onStart sends
 * non-zero pendingHits to onHit and otherwise removes the entity.
 */
package app.game.level.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SpikeEnemy extends Platform {
    /**
     * Copied into moveSpeed only in the constructor. activate() reads speed itself.
     */
    public float speed = 4.0F;

    public SpikeEnemy(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, int layer, c.a.d.a.a.a_2 world, BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera) {
        super(x, y, region, vbom, layer, world, type, fixtureDef, camera);
        moveSpeed = speed;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pendingHits != 0) {
            setState(1);
            onHit(pendingHits);
        } else {
            setState(1);
            remove();
        }
    }

    @Override
    public void activate() {
        // This reads speed rather than moveSpeed, so a change to speed made after construction
        // takes effect here. The default gives (-4, 0).
        body.setLinearVelocity(new Vector2(-speed, 0));
        a(150L);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // With u = v_2 = 64, hw = hh = 0.7, which gives tp 0.49, bt -0.91 and md 0.245, with the
        // apex at (0, 0.49).
        float hw = u * .35f / 32f;
        float hh = v_2 * .35f / 32f;
        float tp = 3.5f * hh / 5f;
        float bt = -6.5f * hh / 5f;
        float rt = hw;
        float lf = -hw;
        float md = 2.5f * tp / 5f;
        Vector2[] pos = new Vector2[] {
                new Vector2(rt, bt),
                new Vector2(rt, md),
                new Vector2(0,tp),
                new Vector2(lf, md),
                new Vector2(lf, bt),
        };
        body = a.b.k.v.a(world, this, pos, BodyType.StaticBody, fixtureDef);
        c.a.d.a.a.b_2 shape = new c.a.d.a.a.b_2(this, body, true, true);
        world.b.add(shape);

        CircleShape spike = new CircleShape();
        spike.setRadius(0.5f);
        spike.setPosition(new Vector2(0, -0.3f));

        // The caller's fixtureDef is changed in place: after this method returns, its shape is the
        // circle and isSensor is false.
        fixtureDef.shape = spike;
        fixtureDef.isSensor = false;

        body.createFixture(fixtureDef);

        spike.dispose();
    }

}
