/*
 * Touch layer for the level-select screen. A press stores its x in downX, and a release compares
 * the distance moved with the threshold before calling scroll. scroll changes startWorld at once,
 * starts modifiers on levelLayer and background, and clears canScroll until the background
 * modifier's listener sets it again, so swipes during a scroll are ignored.
 */
package app.game.ui;

import app.game.level.LevelSelectScene;

/**
 * Invisible full-screen touch layer under the level-select buttons: a horizontal swipe of more than 100 px scrolls
 * to the next or previous world while no scroll is running (canScroll).
 */
public class ControlsOverlay extends c.a.c.e.b_2 {
    public final LevelSelectScene scene;
    public float downX;

    public ControlsOverlay(c.a.f.e.e context, LevelSelectScene scene, c.a.c.a_2 sceneRoot) {
        // A 1200 x 704 rectangle centred at (600, 352) covers the whole screen from the origin.
        super(600f, 352f, 1200f, 704f, context);
        this.scene = scene;
        a(0f);
        scene.canScroll = true;
        sceneRoot.c(this);
        scene.c0.add(this);
    }

    @Override
    public boolean a(c.a.e.b.a_2 e, float pX, float pY) {
        if (e.a()) downX = e.b;
        else if (e.c() && scene.canScroll) {
            // A leftward swipe, e.g. a press at 700 and a release at 550 (-150), asks for the next
            // world, and only while startWorld is below the last index of worldButtons; exactly
            // 100 px does nothing.
            if (e.b - downX < -100f && scene.startWorld < scene.worldButtons.length - 1) scroll(scene, -1);
            else if (e.b - downX > 100f && scene.startWorld > 0) scroll(scene, 1);
        }
        return true;
    }

    /** Moves the worlds by one page: direction 1 shows the previous world, -1 the next one, over 0.35 s. */
    public static void scroll(final LevelSelectScene scene, int direction) {
        // Direction -1 raises startWorld by one, and the layer then moves by -1200, so the next
        // world slides in from the right.
        scene.startWorld -= direction;
        scene.canScroll = false;
        scene.levelLayer.a(new c.a.c.d.k(0.35f, scene.levelLayer.v(), scene.levelLayer.v() + 1200 * direction, c.a.h.i.j.e.a()));
        // Only this modifier has a listener, so canScroll returns when the background's 0.35 s run
        // calls a; both layers run for the same time, and the background moves 1250 px against the
        // layer's 1200.
        scene.background.a(new c.a.c.d.k(0.35f, scene.background.o_2, scene.background.o_2 + 1250 * direction, new c.a.c.d.h.a_2() {
            @Override
            public void a(c.a.h.i.g pModifier, Object pItem) {
                scene.canScroll = true;
            }

            @Override
            public void b(c.a.h.i.g pModifier, Object pItem) {
            }
        }, c.a.h.i.j.e.a()));
    }
}
