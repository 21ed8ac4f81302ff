/*
 * A plain sprite that calls the level select's onQuit on a touch event with c() true and reports
 * every touch as handled.
 */
package app.game.level;

/** Bottom-left button of the level select: back to the menu on release. */
public class LeftCornerButton extends c.a.c.h.d_2 {
    public final LevelSelectScene scene;

    public LeftCornerButton(LevelSelectScene scene, float x, float y, c.a.f.c.j.b_2 region, c.a.f.e.e vbom) {
        super(x, y, region, vbom);
        this.scene = scene;
    }

    @Override
    public boolean a(c.a.e.b.a_2 e, float pX, float pY) {
        if (e.c()) scene.onQuit();
        return true;
    }
}
