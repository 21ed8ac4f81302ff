/*
 * Shows a loading screen made of the shared background sprite and a localized loading label.
 * updateLoadingBar slides the background by 1250 units per 20-level block, so it matches the
 * level-select page of the current level. For level 35 it picks 1225.
 */
package app.game.level;

import android.view.KeyEvent;

import app.game.base.Scene;
import game.scene.SceneManager;
import com.superjungleworld.adventureplatformsmasher.castle.R;

public class LoadingScene extends Scene {
    public c.a.c.h.d_2 loadingBar;

    @Override
    public void onEnter() {
        loadingBar = new c.a.c.h.d_2(2475f, 352f, 5000f, 720f, super.game.backgroundRegion, super.context) {
            @Override
            public void e(c.a.f.d.b_2 pSpriteBatch, c.a.b.c.a_2 pCamera){
                super.e(pSpriteBatch, pCamera);
                pSpriteBatch.c();
            }
        };

        c(loadingBar);

        c.a.c.i.b_2 loadingText = new c.a.c.i.b_2(600f, 352f, super.game.loadingFont, activity.getString(R.string.loading), super.context);

        c(loadingText);
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        return false;
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_LOADING;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onQuit() {
    }

    public void updateLoadingBar() {
        // Levels up to 20 use 2475, 21 to 40 use 1225, 41 to 60 use -25, and anything higher uses
        // -1275.
        if(super.game.currentLevel <= 20) {
            loadingBar.e(2475f);
        }
        else if(super.game.currentLevel > 20 && super.game.currentLevel <= 40) {
            loadingBar.e(1225f);
        }
        else if(super.game.currentLevel > 40 && super.game.currentLevel <= 60) {
            loadingBar.e(-25f);
        }
        else {
            loadingBar.e(-1275f);
        }
    }
}
