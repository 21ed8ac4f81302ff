/*
 * Splash scene that, on entering, builds one image from the game's loading texture and adds it to
 * itself, and reports every key as unhandled.
 */
package app.game.level;

import android.view.KeyEvent;

import app.game.base.Scene;
import game.scene.SceneManager;

/**
 * Splash shown from the start until SceneManager.loadResources shows the menu; its texture is then unloaded.
 */
public class LoadingScene2 extends Scene {
    public c.a.c.h.d_2 splash;

    @Override
    public void onEnter() {
        // The position is exactly half the size on each axis: 600 of 1200 and 352 of 704.
        splash = new c.a.c.h.d_2(600f, 352f, 1200f, 704f, game.loadingTexture, vbom);
        c(splash);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key code, so no key is consumed by this scene.
        return false;
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void onPause() {
        // Relies on onEnter having run, because splash is only assigned there.
        splash.c_4 = false;
    }

    @Override
    public void onQuit() {
    }
}
