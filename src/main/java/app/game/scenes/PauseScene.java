/*
 * Builds the pause overlay over the level. Construction marks the level paused, calls e() on its
 * music when there is any, adds a half-transparent shade and three buttons, and registers every
 * button in c0. Each button plays the click sound on e.a() and calls choose with its index on
 * e.c(). choose always calls level.J() and unpauses, then resumes play, quits, or resets the level
 * and starts the restart transition for levelIndex.
 */
package app.game.scenes;

import app.game.level.LevelScene;
import com.mimenex.GameActivity;
import game.scene.Game;
import game.scene.SceneManager;

/**
 * Pause menu, set as the level's modal child scene when the activity pauses: resume, restart or leave for the
 * level select.
 */
public class PauseScene extends c.a.c.f.e {
    public final c.a.b.a_2 engine;
    public final GameActivity activity;
    public final c.a.b.c.a_2 camera;
    public final LevelScene level;
    public final int levelIndex;

    public PauseScene(c.a.b.a_2 engine, GameActivity activity, c.a.b.c.a_2 camera, LevelScene level, c.a.f.e.e vbom,
            Object levelData, int levelIndex) {
        this.engine = engine;
        this.activity = activity;
        this.camera = camera;
        this.level = level;
        this.levelIndex = levelIndex;
        level.paused = true;
        if (level.music != null) level.music.e();
        h0 = false;
        // The offset is half of the 1200 x 704 shade, so the shade, centred at (600, 352), ends up
        // centred on camera.v() and camera.w().
        b(camera.v() - 600, camera.w() - 352);
        c.a.c.e.b_2 shade = new c.a.c.e.b_2(600, 352, 1200, 704, vbom);
        shade.a(c.a.h.c.b.a_2.h);
        shade.a(0.5f);
        c(shade);
        c.a.f.c.j.c_2[] regions = {Game.instance.resumeButtonRegion, Game.instance.restartButtonRegion, Game.instance.selectLevelButtonRegion};
        for (int i = 0; i < 3; i++) {
            final int choice = i;
            // Buttons sit 130 px apart at y 480, 350 and 220, all at x 600.
            c.a.c.h.c_2 button = new c.a.c.h.c_2(600, 480 - i * 130, regions[i], vbom) {
                @Override
                public boolean a(c.a.e.b.a_2 e, float pX, float pY) {
                    super.a(e, pX, pY);
                    if (e.a() && Game.instance.clickSound != null) Game.instance.clickSound.g();
                    else if (e.c()) choose(choice);
                    // Every event on a button returns true, whether or not it led to a sound or a
                    // choice.
                    return true;
                }
            };
            c(button);
            c0.add(button);
        }
        c(true);
    }

    /** 0 resume: the controls and the music come back; 1 restart the level; 2 leave for the level select. */
    public void choose(int choice) {
        // Runs before any choice is looked at, so resume, restart and quit all start from the same
        // step.
        level.J();
        level.paused = false;
        if (choice == 0) {
            level.controlsLayer.d(0f);
            level.resume();
            return;
        }
        // Only choice 2 quits; any other value besides 0, such as 1, resets the level and restarts
        // it.
        if (choice == 2) level.onQuit();
        else {
            level.reset();
            SceneManager.INSTANCE.restartLevelTransition(engine, levelIndex);
        }
    }
}
