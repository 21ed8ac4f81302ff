/*
 * The forward arrow on a level-select page. An accepted tap advances startWorld and animates the
 * page layer left by 1200 and the background by 1250 over 0.35 seconds. canScroll is cleared while
 * that runs and set again only by the background modifier's finish callback, so taps during the
 * slide are ignored. Every event returns true.
 */
package app.game.level;

public class ScrollTrigger extends c.a.c.h.c_2 {
    public final LevelSelectScene scene;

    public ScrollTrigger(LevelSelectScene scene, float x, float y, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e pVertexBufferObjectManager) {
        super(x, y, pTextureRegion, pVertexBufferObjectManager);

        this.scene = scene;
    }

    @Override
    public boolean a(c.a.e.b.a_2 e, float pX, float pY) {
        super.a(e, pX, pY);

        if(e.c() && scene.canScroll) {
            scene.startWorld++;
            scene.canScroll = false;

            // The 1200 and 1250 steps must equal the per-world offsets that LevelSelectScene
            // applies on entry, or the pages drift out of line.
            scene.levelLayer.a(new c.a.c.d.k(0.35f, scene.levelLayer.v(), scene.levelLayer.v() - 1200, c.a.h.i.j.e.a()));

            scene.background.a(new c.a.c.d.k(0.35f, scene.background.o_2, scene.background.o_2 -1250, new c.a.c.d.h.a_2() {
                @Override
                public void a(c.a.h.i.g pSequenceOperation, Object pObject) {
                    scene.canScroll = true;
                }

                @Override
                public void b(c.a.h.i.g pSequenceOperation, Object pObject) {
                }
            }, c.a.h.i.j.e.a()));

            return true;
        }
        else {
            // Taps that do not scroll, including those during an animation, still call g() on the
            // click sound when e.a() is true.
            if(e.a() && scene.game.clickSound != null)
                scene.game.clickSound.g();

            return true;
        }
    }

}
