/*
 * On an event with a() true it only plays the click sound, when one is loaded. On one with c()
 * true it starts the level select transition with Game's engine. Every event counts as handled.
 */
package app.game.hud;

import game.scene.Game;
import game.scene.SceneManager;

/** Leaves the finished game for the level select. */
public class MastermindMenuButton extends c.a.c.h.c_2 {

    public MastermindMenuButton(MastermindHUD hud, float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom) {
        super(x, y, region, vbom);
    }

    @Override
    public boolean a(c.a.e.b.a_2 e, float pX, float pY) {
        super.a(e, pX, pY);
        if (e.a() && Game.instance.clickSound != null) Game.instance.clickSound.g();
        else if (e.c()) SceneManager.INSTANCE.showLevelSelectTransition(Game.instance.engine);
        return true;
    }
}
