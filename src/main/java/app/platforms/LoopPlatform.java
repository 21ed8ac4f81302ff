/*
 * Builds a ring of four platform pieces (this one and three LoopSegment pieces), each with its own
 * Box2D body, and once triggered moves every piece around the same eight-waypoint loop about
 * (originX, originY). The constructor creates all bodies as static, registers a binder for each in
 * world.b, and adds a line sprite for each piece plus a hub sprite to the scene. Each g call first
 * checks the camera trigger, then carries a rider player, then redraws the lines and advances a
 * piece's phase when it passes its next waypoint. The concrete subclass must also be a
 * LevelScene.LoopSensor and supply scenePlayer().
 */
package app.platforms;

import app.game.level.LevelScene;
import game.scene.Game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class LoopPlatform extends c.a.c.h.a_2 {

    /**
     * Index 0 is this platform itself and indexes 1 to 3 are LoopSegment pieces; segments, bodies,
     * sprites and phases are parallel arrays of length 4 that share this index.
     */
    public c.a.c.h.e[] segments;
    public Body[] bodies;
    public c.a.c.e.a_2[] sprites;

    /**
     * Distance from (originX, originY) to the top, right, bottom and left waypoints, 200 by
     * default, so the diagonal waypoints sit at 2/3 of it, about 133.3.
     */
    public float extent;
    public float originX;
    public float originY;

    public boolean started;
    public boolean moving;

    /**
     * Velocity magnitude that is split into speed/3 and 2*speed/3 components; with 7 these are
     * about 2.33 and 4.67.
     */
    public float speed;

    public c.a.b.c.a_2 camera;

    /**
     * Body type applied to every piece when the trigger fires; until then the three segment bodies
     * stay static.
     */
    public BodyDef.BodyType bodyType;

    /**
     * Waypoint state from 0 to 7 for each piece; g advances it only when the piece passes the
     * matching waypoint, and it wraps from 7 back to 0.
     */
    public int[] phases;

    public Body body;

    public Player owner;

    public LoopPlatform(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, c.a.b.c.a_2 camera, int type, Player owner, float period, LevelScene scene, int level) {
        super(x, y, region, vbom);

        extent = 200;
        speed = 7;

        segments = new c.a.c.h.e[4];
        bodies = new Body[4];
        phases = new int[4];
        sprites = new c.a.c.e.a_2[4];

        this.camera = camera;

        this.bodyType = bodyType;

        started = false;
        moving = false;
        h0 = false;

        // f0 rule: quick mode gives 3, a level that is a multiple of 10 gives 4, and any other
        // level uses integer division by 20, so level 45 gives 2 and level 19 gives 0; a level of
        // 0 or below leaves f0 untouched.
        if (level > 0) {
            if (Game.current.state.quickMode) this.f0 = 3;
            else if (level % 10 == 0) this.f0 = 4;
            else this.f0 = level / 20;
        }

        // Piece 0 is built with e(o_2 - extent) before its body exists, while originX keeps the
        // unshifted x; this matches the left waypoint at originX - extent that phase 0 leaves
        // from.
        e(this.o_2 - this.extent);

        c(0.8f);

        this.originX = x;
        this.originY = y;

        this.body = a.b.k.v.a(world, this, BodyDef.BodyType.StaticBody, fixtureDef);

        c.a.d.a.a.b_2 binder = new c.a.d.a.a.b_2(this, this.body, true, false);
        world.b.add(binder);

        // Offsets for segments 1 to 3 are (0, +extent), (+extent, 0) and (0, -extent) from (x, y),
        // which are the top, right and bottom waypoints; with extent 200, segment 2 starts at (x +
        // 200, y).
        float[] xSegs = new float[] { 0, extent, 0 }, ySegs = new float[] { extent, 0, -extent };
        bodies[0] = body;
        segments[0] = this;

        for (int i = 0; i < 3; i++) {
            LoopSegment loopSegment = new LoopSegment(this, x + xSegs[i], y + ySegs[i], region, vbom, owner);
            loopSegment.d_4 = true;
            loopSegment.c(0.8f);
            segments[i + 1] = loopSegment;

            // Segment bodies are always created static, so they stay still until the trigger in g
            // gives them bodyType and a velocity.
            Body loopSegmentBody = a.b.k.v.a(world, loopSegment, BodyDef.BodyType.StaticBody, fixtureDef);

            c.a.d.a.a.b_2 loopSegmentBinder = new c.a.d.a.a.b_2(loopSegment, loopSegmentBody, true, false);
            world.b.add(loopSegmentBinder);
            loopSegmentBody.setUserData("ground");
            bodies[i + 1] = loopSegmentBody;

            // The same f0 rule as for this platform is applied to each segment.
            if (level > 0) {
                if (Game.current.state.quickMode) loopSegment.f0 = 3;
                else if (level % 10 == 0) loopSegment.f0 = 4;
                else loopSegment.f0 = level / 20;
            }
        }

        c.a.c.a_2 hub = new c.a.c.h.d_2(x, y, Game.current.platformCircleRegion, vbom);
        hub.a(new c.a.c.d.i(new c.a.c.d.p(0.05f, 3)));

        d_4 = true;

        this.body.setUserData("ground");

        this.owner = owner;

        // Only piece 0 takes bodyType here; the three segment bodies wait for the trigger.
        body.setType(bodyType);

        // One line sprite is built for each piece, from the piece's position to (originX,
        // originY); this loop also adds segments 1 to 3 to the scene but does not add piece 0.
        for (int i = 0; i < 4; i++) {
            c.a.c.e.a_2 line = new c.a.c.e.a_2(segments[i].o_2, segments[i].p, originX, originY, 5, vbom);
            line.a(c.a.h.c.b.a_2.h);
            scene.c(line);
            if (i != 0)
                scene.c(segments[i]);
            sprites[i] = line;
        }

        scene.c(hub);

    }

    /** Player of the level scene that owns this platform. */
    protected abstract Player scenePlayer();

    @Override
    public void g(float delta) {
        super.g(delta);

        // This fires only once, since started is never cleared. It fires when the gap between o_2
        // and camera.v() lies strictly between -600 and 704.
        if (!started && Game.current.state.triggerEnabled && this.o_2 - camera.v() < 704 && this.o_2 - camera.v() > -600) {
            started = true;
            // The starting velocity of piece i matches the leg that follows waypoint 2*i, the same
            // phase that is set below: piece 0 leaves the left waypoint moving up, piece 1 leaves
            // the top moving right and down, and so on. With speed 7, piece 0 gets (2.33, 4.67).
            float[] xSpeeds = new float[] { speed * (1f / 3f), speed * (2f / 3f), -speed * (1f / 3f), -speed * (2f / 3f) };
            float[] ySpeeds = new float[] { speed * (2f / 3f), -speed * (1f / 3f), -speed * (2f / 3f), speed * (1f / 3f) };
            for (int i = 0; i < 4; i++) {
                if (Game.current.state.quickMode)
                    segments[i].f0 = 3;
                // setType must come before setLinearVelocity, because a static Box2D body does not
                // move under a velocity.
                bodies[i].setType(bodyType);
                bodies[i].setLinearVelocity(xSpeeds[i], ySpeeds[i]);
                phases[i] = 2 * i;
            }
            moving = true;
        }

        // This cast requires the concrete subclass to implement LevelScene.LoopSensor, or every g
        // call throws ClassCastException; sensor is this same object.
        LevelScene.LoopSensor sensor = (LevelScene.LoopSensor) this;
        Player player = scenePlayer();

        // Carry a player standing on top of the platform along with it.
        if (player.d(sensor) && !player.jumping) {
            // Rider test: fy is player.p minus half of player.v_2. With player.p 100, v_2 40 and
            // sensor.v_2 20, the check becomes 10 + 80 + 5 = 95 > sensor.p, so the player is
            // carried while sensor.p is below 95.
            float fy = player.p - player.v_2 / 2f;
            if (sensor.v_2 / 2.0f + fy + 5.0f > sensor.p
                    && !player.dead) {
                // The sensor's change since previousX is added to the player's o_2 (for example
                // 310 - 300 + 50 = 60), and the Box2D body is then set to the new values divided
                // by 32 so that it agrees.
                player.e(sensor.o_2 - sensor.previousX + player.o_2);
                player.body.setTransform(new Vector2(player.o_2 / 32f, player.p / 32f), 0);
            }
        }

        if (moving) {

            for (int i = 0; i < 4; i++) {
                c.a.c.e.a_2 line = sprites[i];
                // Stretch the line from the segment back to the loop centre.
                line.a0 = originX;
                line.b0 = originY;
                line.o_2 = segments[i].o_2;
                line.p = segments[i].p;
                line.N = true;
                line.O = true;
                line.I();

                // Each branch checks one phase and whether the piece has passed that phase's
                // waypoint. It then snaps the body exactly onto the waypoint (scene units divided
                // by 32) to remove drift and sets the velocity for the next leg. The waypoints are
                // the four points at extent plus four diagonals at 2/3 of extent, visited in phase
                // order from 0 to 7.
                if (segments[i].p > originY + extent
                        && segments[i].o_2 > originX && phases[i] == 1) {
                    bodies[i].setTransform(originX / 32f,
                            (originY + extent) / 32f, 0);
                    bodies[i].setLinearVelocity(speed * (2f / 3f), -speed * (1f / 3f));
                    // When the owner is on this piece, grounded and alive, its vertical speed is
                    // set to the piece's new vertical speed and its horizontal speed is kept; the
                    // branches that enter phases 6, 7 and 0 skip this step.
                    if (owner.d(segments[i])) {
                        if (owner.grounded && !owner.dead) owner.body.setLinearVelocity(new Vector2(owner.body.getLinearVelocity().x, -speed * (1f / 3f)));
                    }
                    phases[i] = 2;
                } else if (segments[i].p < originY
                        && segments[i].o_2 > originX + extent && phases[i] == 3) {
                    bodies[i].setTransform((originX + extent) / 32f,
                            originY / 32f, 0);
                    bodies[i].setLinearVelocity(-speed * (1f / 3f), -speed * (2f / 3f));
                    if (owner.d(segments[i])) {
                        if (owner.grounded && !owner.dead) owner.body.setLinearVelocity(new Vector2(owner.body.getLinearVelocity().x, -speed * (2f / 3f)));
                    }
                    phases[i] = 4;
                } else if (segments[i].p < originY - extent
                        && segments[i].o_2 < originX && phases[i] == 5) {
                    bodies[i].setTransform(originX / 32f,
                            (originY - extent) / 32f, 0);
                    bodies[i].setLinearVelocity(-speed * (2f / 3f), speed * (1f / 3f));
                    phases[i] = 6;
                } else if (segments[i].p > originY
                        && segments[i].o_2 < originX - extent && phases[i] == 7) {
                    bodies[i].setTransform((originX - extent) / 32f,
                            originY / 32f, 0);
                    bodies[i].setLinearVelocity(speed * (1f / 3f), speed * (2f / 3f));
                    phases[i] = 0;
                } else if (segments[i].p > originY + (extent * (2f / 3f))
                        && segments[i].o_2 > originX - (extent * (2f / 3f))
                        && phases[i] == 0) {
                    bodies[i].setTransform((originX - (extent * (2f / 3f))) / 32f,
                            (originY + (extent * (2f / 3f))) / 32f, 0);
                    bodies[i].setLinearVelocity(speed * (2f / 3f), speed * (1f / 3f));
                    if (owner.d(segments[i])) {
                        if (owner.grounded && !owner.dead) owner.body.setLinearVelocity(new Vector2(owner.body.getLinearVelocity().x, speed * (1f / 3f)));
                    }
                    phases[i] = 1;
                } else if (segments[i].p < originY + (extent * (2f / 3f))
                        && segments[i].o_2 > originX + (extent * (2f / 3f))
                        && phases[i] == 2) {
                    bodies[i].setTransform((originX + (extent * (2f / 3f))) / 32f,
                            (originY + (extent * (2f / 3f))) / 32f, 0);
                    bodies[i].setLinearVelocity(speed * (1f / 3f), -speed * (2f / 3f));
                    if (owner.d(segments[i])) {
                        if (owner.grounded && !owner.dead) owner.body.setLinearVelocity(new Vector2(owner.body.getLinearVelocity().x, -speed * (2f / 3f)));
                    }
                    phases[i] = 3;
                } else if (segments[i].p < originY - (extent * (2f / 3f))
                        && segments[i].o_2 < originX + (extent * (2f / 3f))
                        && phases[i] == 4) {
                    bodies[i].setTransform((originX + (extent * (2f / 3f))) / 32f,
                            (originY - (extent * (2f / 3f))) / 32f, 0);
                    bodies[i].setLinearVelocity(-speed * (2f / 3f), -speed * (1f / 3f));
                    if (owner.d(segments[i])) {
                        if (owner.grounded && !owner.dead) owner.body.setLinearVelocity(new Vector2(owner.body.getLinearVelocity().x, -speed * (1f / 3f)));
                    }
                    phases[i] = 5;
                }
                else if (segments[i].p > originY - (extent * (2f / 3f))
                        && segments[i].o_2 < originX - (extent * (2f / 3f))
                        && phases[i] == 6) {
                    bodies[i].setTransform((originX - (extent * (2f / 3f))) / 32f,
                            (originY - (extent * (2f / 3f))) / 32f, 0);
                    bodies[i].setLinearVelocity(-speed * (1f / 3f), speed * (2f / 3f));
                    phases[i] = 7;
                }
            }
        }
    }
}
