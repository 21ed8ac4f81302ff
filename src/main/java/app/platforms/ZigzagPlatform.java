/*
 * Moves one platform body along a 45-degree zigzag: it climbs through four bands of segmentLength
 * above originY, switching between originX and originX + segmentLength, then comes back down the
 * same way. The body gets its (6, 6) velocity only when g sees the camera trigger. Each later g
 * call advances stage from 0 to 7, carries a rider player, and on the downward leg pulls a
 * standing player down once. The concrete subclass must also be a LevelScene.ZigzagSensor and
 * supply scenePlayer().
 */
package app.platforms;

import app.game.level.LevelScene;
import game.scene.Game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class ZigzagPlatform extends c.a.c.h.a_2 {

    /**
     * Width of each zig and height of each band, 130 by default; the turns happen at originY +
     * 130, 260, 390 and 520 on the way up, and at 390, 260, 130 and 0 on the way down.
     */
    public float segmentLength;
    /**
     * Stages 0 to 3 belong to the climb and stages 4 to 7 to the descent; each stage advances only
     * while p is inside its single band.
     */
    public int stage;

    public boolean started;
    public boolean moving;

    /**
     * True while climbing and false after stage 3 reverses; g reads it through the sensor cast to
     * decide on the pull-down.
     */
    public boolean forward;

    public float originX;
    public float originY;

    public c.a.b.c.a_2 camera;

    public BodyDef.BodyType bodyType;

    public Body body;

    public ZigzagPlatform(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, c.a.b.c.a_2 camera, int type, Player owner, float period, int level) {
        super(x, y, region, vbom);

        this.segmentLength = 130;
        this.stage = 0;

        this.camera = camera;

        this.bodyType = bodyType;

        started = false;
        moving = false;
        forward = true;

        h0 = false;

        // f0 starts at 0; for a level above 0, quick mode gives 3, a multiple of 10 gives 4, and
        // any other level gives level / 20, so level 30 gives 4 and level 59 gives 2.
        f0 = 0;
        if (level > 0) {
            if (Game.current.state.quickMode) this.f0 = 3;
            else if (level % 10 == 0) this.f0 = 4;
            else this.f0 = level / 20;
        }

        this.originX = x;
        this.originY = y;

        this.body = a.b.k.v.a(world, this, bodyType, fixtureDef);
        d_4 = true;

        c.a.d.a.a.b_2 binder = new c.a.d.a.a.b_2(this, body, true, true);
        world.b.add(binder);

        body.setUserData("ground");

        // e receives o_2 minus half of segmentLength (65 by default), and originX takes the
        // resulting o_2, so the zigzag spans originX to originX + 130; the body is then moved to
        // match.
        e(this.o_2 - this.segmentLength / 2.0f);
        originX = this.o_2;
        this.body.setTransform(this.originX / 32f, this.p / 32f, 0);

    }

    /** Player of the level scene that owns this platform. */
    protected abstract Player scenePlayer();

    /**
     * Sets the body's x to the left or right edge of the zigzag while keeping the current p, so
     * each turn starts from an exact edge despite frame drift.
     */
    public final void snapToSide(boolean left) {
        if (left)
            body.setTransform(originX / 32f, this.p / 32f, 0);
        else
            body.setTransform(
                    ((originX + segmentLength)) / 32f, this.p / 32f, 0);
    }

    @Override
    public void g(float delta) {
        super.g(delta);
        // This fires only once, since started is never cleared. It fires when the gap between o_2
        // and camera.v() lies strictly between -600 and 704.
        if (Game.current.state.triggerEnabled && !started && this.o_2 - camera.v() < 704 && this.o_2 - camera.v() > -600) {
            started = true;
            body.setType(bodyType);
            if (Game.current.state.quickMode) this.f0 = 3;
            moving = true;
            // Equal x and y components give a 45-degree path, so 130 units of rise cover the
            // 130-unit width between turns.
            this.body.setLinearVelocity(6f, 6f);
        }

        if (moving) {
            // Trace: stage 0 turns at originY + 130 on the right edge, stage 1 at 260 on the left,
            // stage 2 at 390 on the right, and stage 3 at 520 on the left, where both components
            // flip.
            if (this.p > originY + segmentLength
                    && this.p < originY + 2f * segmentLength && stage == 0) {
                body.setLinearVelocity(-body.getLinearVelocity().x, body
                        .getLinearVelocity().y);
                stage = 1;
                snapToSide(false);
            } else if (this.p > originY + 2.0f * segmentLength
                    && this.p < originY + 3.0f * segmentLength && stage == 1) {
                body.setLinearVelocity(-body.getLinearVelocity().x, body
                        .getLinearVelocity().y);
                stage = 2;
                snapToSide(true);
            } else if (this.p > originY + 3.0f * segmentLength
                    && this.p < originY + 4.0f * segmentLength && stage == 2) {
                body.setLinearVelocity(-body.getLinearVelocity().x, body
                        .getLinearVelocity().y);
                stage = 3;
                snapToSide(false);
            } else if (this.p > originY + 4.0f * segmentLength
                    && this.p < originY + 5.0f * segmentLength && stage == 3) {
                // Flipping y as well reverses the climb, and the x flip sends the platform back
                // toward the right edge, which it reaches again at originY + 390 for stage 4.
                body.setLinearVelocity(-body.getLinearVelocity().x, -body
                        .getLinearVelocity().y);
                forward = false;
                stage = 4;
                snapToSide(true);
            } else if (this.p < originY + 3.0f * segmentLength
                    && this.p > originY + 2.0f * segmentLength && stage == 4) {
                body.setLinearVelocity(-body.getLinearVelocity().x, body
                        .getLinearVelocity().y);
                stage = 5;
                snapToSide(false);
            } else if (this.p < originY + 2.0f * segmentLength
                    && this.p > originY + 1.0f * segmentLength && stage == 5) {
                body.setLinearVelocity(-body.getLinearVelocity().x, body
                        .getLinearVelocity().y);
                stage = 6;
                snapToSide(true);
            } else if (this.p < originY + 1.0f * segmentLength
                    && this.p > originY + 0.0f * segmentLength && stage == 6) {
                body.setLinearVelocity(-body.getLinearVelocity().x, body
                        .getLinearVelocity().y);
                stage = 7;
                snapToSide(false);
            } else if (this.p < originY
                    && this.p > originY + -1.0f * segmentLength && stage == 7) {
                // Back at originY on the left edge, both components flip again and stage 0
                // restarts the climb.
                body.setLinearVelocity(-body.getLinearVelocity().x, -body
                        .getLinearVelocity().y);
                forward = true;
                stage = 0;
                snapToSide(true);
            }
        }

        // The cast requires the subclass to be a LevelScene.ZigzagSensor, or every g call throws
        // ClassCastException; sensor is this object, so sensor.forward and sensor.body are this
        // platform's own.
        LevelScene.ZigzagSensor sensor = (LevelScene.ZigzagSensor) this;
        Player player = scenePlayer();

        // Carry a player standing on top of the platform along with it.
        if (player.d(sensor) && !player.jumping) {
            float fy = player.p - player.v_2 / 2f;
            // Same rider test as the loop: with player.p 100, v_2 40 and sensor.v_2 20, the player
            // is carried while sensor.p is below 95.
            if (sensor.v_2 / 2.0f + fy + 5.0f > sensor.p
                    && !player.dead) {
                player.e(sensor.o_2 - sensor.previousX + player.o_2);
                player.body.setTransform(new Vector2(player.o_2 / 32f, player.p / 32f), 0);
            }
        }

        // On the way back down, pull the standing player down once.
        if (!sensor.forward && player.d(sensor) && player.grounded && !player.dead) {
            // idle limits the pull to once per stay. It is set after the push of (0, -6), which
            // also zeroes the player's horizontal speed, and it is cleared as soon as the player
            // leaves, stops being grounded, dies, or the leg turns upward.
            if (!sensor.idle && sensor.body.getLinearVelocity().y < 0) {
                player.body.setLinearVelocity(new Vector2(0, -6f));
                sensor.idle = true;
            }
        } else if (sensor.idle) {
            sensor.idle = false;
        }

    }
}
