/*
 * Enemy sprite whose g does two independent checks each call. The first fires once, after the
 * level has started and o_2 - camera.v() is under 1200: it calls a(100L) and registers a b_2 built
 * from a random t, and its callback attaches an i wrapping an r of two l modifiers (p to 600, then
 * 600 to p, each given 1.3) followed by c_2(1f). The second check hurts the player when a(camera)
 * is false, d(player) holds and their o_2 values are close.
 */
package app.game.level.entity;

import game.scene.Game;
import app.game.level.LevelScene;

import java.util.Random;

public abstract class ChasingEnemy2 extends c.a.c.h.a_2 {

    /**
     * camera is kept for the trigger test in g, and d receives the spawn y minus 150, so a pY of
     * 500 gives 350.
     */
    public ChasingEnemy2(float pX, float pY, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e pVertexBufferObjectManager, c.a.b.c.a_2 pCamera) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        d_4 = true;
        c(1.1f);
        this.camera = pCamera;
        d(pY-150);
        triggered = false;
        Random r = new Random();
    }

    public boolean triggered;
    public c.a.b.c.a_2 camera;

    @Override
    public void g(float pSecondsElapsed) {
        super.g(pSecondsElapsed);
        // Fires once when o_2 exceeds camera.v() by less than 1200. A negative difference also
        // passes.
        if (Game.instance.level.started && !triggered && o_2 - camera.v() < 1200.0F) {
            a(100L);
            // triggered is set before the b_2 is registered, so later calls of g skip this whole
            // block.
            triggered = true;
            // t comes from nextFloat on the shared Game random, so it lies in [0, 1).
            float t = Game.instance.random.nextFloat();
            a(new c.a.b.d.f.b_2(t, false, new c.a.b.d.f.a_2() {
                @Override
                public void a(c.a.b.d.f.b_2 pTimerHandler) {
                    ChasingEnemy2.this.a(new c.a.c.d.i(
                    new c.a.c.d.r(
                            new c.a.c.d.l(1.3f, p, 600, new c.a.c.d.h.a_2() {
                                @Override
                                public void a(c.a.h.i.g<c.a.c.b_2> iEntityModifier, c.a.c.b_2 object) {
                                    ChasingEnemy2.this.b(180f);
                                }

                                @Override
                                public void b(c.a.h.i.g<c.a.c.b_2> iEntityModifier, c.a.c.b_2 object) {
                                    ChasingEnemy2.this.b(0f);
                                }
                            }),
                            new c.a.c.d.l(1.3f, 600, p),
                            new c.a.c.d.c_2(1f))));
                }
            }));
        }
        if (!a(Game.instance.level.camera) && d(Game.instance.level.player)) {
            // The horizontal tolerance is 0.8 of u. With u at 64, the player's o_2 must differ
            // from this one by less than 51.2.
            if (Math.abs(Game.instance.level.player.o_2 - o_2) < 0.8f * u) {
                if (!Game.instance.level.player.invincible && !Game.instance.level.player.blinking) {
                    // A powerLevel of 0 kills the player, stopping music first when it is set. Any
                    // other level shrinks the player and calls blinkFor(8).
                    if (Game.instance.level.player.powerLevel == 0) {
                        if (Game.instance.level.music != null)
                            Game.instance.level.music.e();
                        Game.instance.level.killPlayer(true,false);
                    }
                    else {
                        Game.instance.level.shrinkPlayer();
                        Game.instance.level.player.blinkFor(8);
                    }
                }
            }
        }
    }
}
