/*
 * Abstract enemy with a static four-vertex body, whose movement comes from the subclass's
 * patrol(). activate tags the body "ground" and activates it, then registers two b_2 handlers, one
 * given 1 and false with StartPatrolCallback and one given 4 and true with RepeatPatrolCallback;
 * both call patrol(). onStart plays hitSound when pendingHits is non-zero.
 */
package app.game.level.entity;

import game.scene.Game;
import app.platforms.Player;
import app.game.level.LevelScene;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class PatrolEnemy extends Platform {

    /**
     * activationDistance is 800, and d receives the current p minus 4, so a p of 300 gives 296.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public PatrolEnemy(float pX, float pY, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e vbom, int layer, c.a.d.a.a.a_2 world, BodyType type, FixtureDef fixtureDef, c.a.b.c.a_2 camera, Player player, LevelScene level) {
        super(pX, pY, pTextureRegion, vbom, layer, world, type, fixtureDef, camera);
        new Random();
        stompable = false;
        this.activationDistance = 800;
        this.d(this.p - 4);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pendingHits != 0) {
            if (Game.instance.hitSound != null) {
                Game.instance.hitSound.g();
            }
        }
        setState(1);
        // When health is 0 or less, remove() runs right after the start setup.
        if (health <= 0)
            remove();
    }

    public abstract void patrol();

    @Override
    public void activate() {
        body.setUserData("ground");
        body.setActive(true);
        a(new c.a.b.d.f.b_2(1f, false, new StartPatrolCallback(this)));
        a(new c.a.b.d.f.b_2(4, true, new RepeatPatrolCallback(this)));
    }

    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // With u = v_2 = 64, hw and tp_orig are 1, bt = -0.88 * 1.08 = -0.9504 and md is 0.8. The
        // sides run from -1 to 1.
        float hw = u * .5f / 32f;
        float tp_orig = v_2 * .5f / 32f;
        float bt = (-4.4f * tp_orig / 5f) * 5.4f / 5f;
        float rt = hw;
        float lf = -hw;
        float md = 4 * tp_orig / 5f;
        Vector2[] pos = new Vector2[] {
            new Vector2(rt, bt),
            new Vector2(rt, md),
            new Vector2(lf, md),
            new Vector2(lf,bt),
        };
        body = a.b.k.v.a(world, this, pos, BodyType.StaticBody, fixtureDef);
    }
}
