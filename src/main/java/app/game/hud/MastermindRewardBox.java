/*
 * On c() it pushes a StoreScene as a modal child of the level scene, reusing that level's camera,
 * engine and music. The world index passed is (levelId - 1) / 20, so level 41 opens world 2's
 * store and level 40 world 1's.
 */
package app.game.hud;

import app.game.level.LevelScene;
import app.game.level.StoreScene;
import game.scene.Game;

/** Reward box on the final panel: opens the reward store (video and coin packs) over the level. */
public class MastermindRewardBox extends c.a.c.h.c_2 {
    public final Game game;
    public final int levelId;
    public final LevelScene scene;

    public MastermindRewardBox(MastermindHUD hud, float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, Game game,
            int levelId, LevelScene scene) {
        super(x, y, region, vbom);
        this.game = game;
        this.levelId = levelId;
        this.scene = scene;
    }

    @Override
    public boolean a(c.a.e.b.a_2 e, float pX, float pY) {
        super.a(e, pX, pY);
        if (e.a() && game.clickSound != null) game.clickSound.g();
        else if (e.c())
            scene.a(new StoreScene(scene.camera, game, game.view, scene, scene.engine, true, (levelId - 1) / 20,
                    scene.music, true), false, true, true);
        return true;
    }
}
