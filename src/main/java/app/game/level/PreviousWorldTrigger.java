/*
 * Touch handler on an arrow sprite that either scrolls the level select or plays the click sound,
 * depending on the event and the scene's canScroll flag.
 */
package app.game.level;

import app.game.ui.ControlsOverlay;

/** Arrow that scrolls the level select one world to the left, the mirror of ScrollTrigger. */
public class PreviousWorldTrigger extends c.a.c.h.c_2 {
    public final LevelSelectScene scene;

    public PreviousWorldTrigger(LevelSelectScene scene, float x, float y, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e pVertexBufferObjectManager) {
        super(x, y, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(c.a.e.b.a_2 e, float pX, float pY) {
        super.a(e, pX, pY);
        // While canScroll is false, the event falls through to the sound branch. The value 1
        // passed to scroll is the only difference from the forward arrow.
        if (e.c() && scene.canScroll) ControlsOverlay.scroll(scene, 1);
        else if (e.a() && scene.game.clickSound != null) scene.game.clickSound.g();
        // Returns true on every path, so the touch always counts as handled.
        return true;
    }
}
