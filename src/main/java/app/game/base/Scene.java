/*
 * Base for the screens: the constructor copies engine, camera, activity and the shared view object
 * from Game.instance and calls onEnter, so each subclass builds its content there. onShow runs
 * each time a screen is shown again: a level registers itself in Game, while other screens put the
 * camera back to the fixed menu layout. The menu handler a and the sound panel serve the non-level
 * screens.
 */
package app.game.base;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import app.game.level.LevelScene;
import com.mimenex.GameActivity;
import game.scene.Game;
import game.scene.SceneManager;

/**
 * Base of the screens. The constructor takes the shared objects from Game.instance and builds the scene with
 * onEnter once; showing it again (onShow) does not rebuild it.
 */
public abstract class Scene extends c.a.c.f.e {
    public Game game;
    public c.a.b.c.a_2 camera;
    public c.a.b.a_2 engine;
    public GameActivity activity;
    public c.a.f.e.e vbom, context;

    public Scene() {
        game = Game.instance;
        camera = game.viewport;
        engine = game.engine;
        activity = game.activity;
        vbom = context = game.view;
        // onEnter runs inside this constructor, before the subclass's own field initializers and
        // constructor body, so it may only use these inherited fields.
        onEnter();
    }

    public abstract void onEnter();

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract SceneManager.SceneType getSceneType();

    public abstract void onPause();

    public abstract void onQuit();

    /**
     * A level shown becomes the current level. Other screens are laid out on the first 1200 x 704 of the scene,
     * without a HUD. Once the game is finished, the menu is entered afresh on every entry, so its onEnter shows the
     * finished-game message again.
     */
    public void onShow() {
        // The cast holds because LevelScene is the screen that reports SCENE_GAME.
        if (getSceneType() == SceneManager.SceneType.SCENE_GAME) {
            game.level = (LevelScene) this;
            game.levelEnded = false;
            return;
        }
        // Undoes the camera.a(hud) and camera.i = player that LevelScene sets. It then passes 1200
        // and (600, 352) where a level passes its width and the player's x.
        camera.a((c.a.b.c.b.a_2) null);
        camera.i = null;
        camera.b(0f, 0f, 1200f, 704f);
        camera.d(600f, 352f);
        if (getSceneType() == SceneManager.SceneType.SCENE_MENU && game.gameFinished) {
            // The scene is cleared before onEnter builds it a second time.
            game.clearScene(this);
            onEnter();
        }
    }

    public void onBackKeyPressed() {
        onQuit();
    }

    /** Menu items: 0 play (level select), 2 exit, 3 sound settings. */
    public boolean a(c.a.c.f.g.a_2 menu, c.a.c.f.g.c.a item, float x, float y) {
        // The click sound plays for every item, even an id that falls through to false.
        if (game.clickSound != null) game.clickSound.g();
        switch (item.a()) {
            case 0:
                SceneManager.INSTANCE.showLevelSelectTransition(engine);
                return true;
            case 2:
                onQuit();
                return true;
            case 3:
                showSoundSettings(menu);
                return true;
        }
        return false;
    }

    /**
     * Sound panel as a modal child scene of parent: two sliders (music, effects) map x 400..800 to volume 0..1, write
     * the "sound" prefs and set the master volumes. The confirm button closes it.
     */
    public void showSoundSettings(final c.a.c.f.e parent) {
        final SharedPreferences prefs = activity.getSharedPreferences("sound", 0);
        final c.a.c.f.e panel = new c.a.c.f.e();
        panel.h0 = false;
        panel.c(new c.a.c.h.d_2(600f, 352f, game.soundAdjustScreenRegion, vbom));
        c.a.c.h.c_2 close = new c.a.c.h.c_2(600f, 200f, game.buttonConfirmRegion, vbom) {
            @Override
            public boolean a(c.a.e.b.a_2 event, float x, float y) {
                super.a(event, x, y);
                if (event.c()) parent.J();
                return true;
            }
        };
        panel.c(close);
        panel.c0.add(close);
        final String[] keys = {"sound_music", "sound_effects"};
        for (int i = 0; i < 2; i++) {
            final int index = i;
            // The knob starts at 400 + 400 * the saved volume: the default 1 puts it at 800, and
            // 0.5 at 600. Music sits at y 400 and effects at 280.
            c.a.c.h.c_2 slider = new c.a.c.h.c_2(400f + 400f * prefs.getFloat(keys[i], 1f), 400f - i * 120f,
                    game.sliderButtonRegion, vbom) {
                @Override
                public boolean a(c.a.e.b.a_2 event, float x, float y) {
                    super.a(event, x, y);
                    // event.b goes through the inverse of the knob mapping: 700 gives (700 - 400)
                    // / 400 = 0.75, while 900 and 300 clamp to 1 and 0, so the knob stays within
                    // 400..800.
                    float volume = Math.max(0f, Math.min(1f, (event.b - 400f) / 400f));
                    e(400f + 400f * volume);
                    // Saved on every move. LevelScene reads sound_effects only when a level is
                    // built, so a change reaches its soundEnabled in the next level.
                    prefs.edit().putFloat(keys[index], volume).commit();
                    if (index == 0) engine.c().a(volume);
                    else engine.d().a(volume);
                    return true;
                }
            };
            panel.c(slider);
            panel.c0.add(slider);
        }
        panel.c(true);
        parent.a(panel, false, true, true);
    }
}
