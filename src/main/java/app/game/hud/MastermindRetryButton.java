/*
 * Uses the same event split as the menu button; on c() it restarts the current level through
 * SceneManager.
 */
package app.game.hud;

import game.scene.Game;
import game.scene.SceneManager;

/** Plays the last level again. */
public class MastermindRetryButton extends c.a.c.h.c_2 {

    public MastermindRetryButton(MastermindHUD hud, float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom) {
        super(x, y, region, vbom);
    }

    @Override
    public boolean a(c.a.e.b.a_2 e, float pX, float pY) {
        super.a(e, pX, pY);
        if (e.a() && Game.instance.clickSound != null) Game.instance.clickSound.g();
        else if (e.c()) {
            // The index is read before reset, which stops the music and releases the world, and is
            // then handed to the restart transition.
            int level = Game.instance.level.levelIndex;
            Game.instance.level.reset();
            SceneManager.INSTANCE.restartLevelTransition(Game.instance.engine, level);
        }
        return true;
    }
}
