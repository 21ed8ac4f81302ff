/*
 * Platform whose static box body, once activated, turns dynamic and gets a downward impulse. g
 * treats a y velocity of exactly 0 as a landing: it makes the body static again, writes the stored
 * collisionMask and categoryBits into every fixture's filter and tags the body "ground". onStart
 * plays hitSound, marks the platform dead, stops and deactivates the body, and starts a
 * six-duration animation whose listener sets c_4 false and e_2 true.
 */
package app.game.level.entity;

import game.scene.Game;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class GroundPlatform extends Platform {

    /**
     * mask and category are only stored here and are applied to the fixtures in g on landing. f0
     * starts at 1, and the landing step sets it to 0.
     */
    public GroundPlatform(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, int layer, c.a.d.a.a.a_2 world, BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera, short mask, short category) {
        super(x, y, region, vbom, layer, world, type, fixtureDef, camera);
        this.collisionMask = mask;
        this.categoryBits = category;
        invulnerable = true;
        this.f0 = 1;
        stompable = false;
    }

    public short collisionMask;
    public short categoryBits;

    @Override
    public void onStart() {
        super.onStart();
        if (Game.instance.hitSound != null) {
            Game.instance.hitSound.g();
        }
        // Setting dead here keeps the landing block in g from running afterwards.
        dead = true;
        body.setLinearVelocity(0, 0);
        h0 = false;
        c.a.c.h.a_2.a_3 listener = new c.a.c.h.a_2.a_3() {
            @Override
            public void a(c.a.c.h.a_2 pSprite) {
                c_4 = false;
                GroundPlatform.this.e_2 = true;
            }

            @Override
            public void a(c.a.c.h.a_2 pSprite, int index) {

            }

            @Override
            public void a(c.a.c.h.a_2 pSprite, int handle, int startVal) {

            }

            @Override
            public void b(c.a.c.h.a_2 pSprite, int index, int endVal) {

            }
        };
        m0.a(new long[] {0,0,100,100,100,100}, false);
        a(listener);
        body.setActive(false);
    }

    @Override
    public void activate() {
        body.setType(BodyType.DynamicBody);
        // The impulse (0, -20) is applied at the world centre with wake set to true.
        body.applyLinearImpulse(new Vector2(0f, -20f), body.getWorldCenter(), true);
    }

    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // The box uses o_2 and p with fixed sizes of 124 and 128, independent of u and v_2.
        body = a.b.k.v.a(world, o_2, p, 124, 128, BodyType.StaticBody, fixtureDef);
        c.a.d.a.a.b_2 shape = new c.a.d.a.a.b_2(this, body, true, true);
        world.b.add(shape);
    }
    @Override
    public void g(float pSecondsElapsed) {
        super.g(pSecondsElapsed);
        // Landing is detected only when the y velocity component is exactly 0, and only while active
        // is set and dead is not.
        if (active && !dead && body.getLinearVelocity().y == 0) {
            if (Game.instance.landSound != null) {
                Game.instance.landSound.g();
            }
            body.setType(BodyType.StaticBody);
            // The filter is read from the first fixture, changed, and written back to every
            // fixture. All fixtures therefore end up with fixture 0's other filter fields plus the
            // new mask and category.
            Filter filter = body.getFixtureList().get(0).getFilterData();
            filter.maskBits = collisionMask;
            filter.categoryBits = categoryBits;
            f0 = 0;
            body.setUserData("ground");
            for (int i = 0; i < body.getFixtureList().size; i++) {
                body.getFixtureList().get(i).setFilterData(filter);
            }
            s();
            t();
            e_2 = true;
        }
    }

}
