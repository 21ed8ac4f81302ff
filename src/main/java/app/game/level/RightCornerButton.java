/*
 * Sprite button whose touch handler plays the click sound or asks the scene to show its sound
 * settings.
 */
package app.game.level;

/** Bottom-right button of the level select: opens the sound settings on release. */
public class RightCornerButton extends c.a.c.h.d_2 {
    public final LevelSelectScene scene;

    public RightCornerButton(LevelSelectScene scene, float x, float y, c.a.f.c.j.b_2 region, c.a.f.e.e vbom) {
        super(x, y, region, vbom);
        this.scene = scene;
    }

    @Override
    public boolean a(c.a.e.b.a_2 e, float pX, float pY) {
        // The sound test comes first, so an event matching both tests never opens the settings.
        if (e.a() && scene.game.clickSound != null) scene.game.clickSound.g();
        else if (e.c()) scene.showSoundSettings(scene);
        // Always reports the touch as handled.
        return true;
    }
}
