/*
 * Builds the level-select screen on entry: a scrolling background, two corner buttons, and one
 * page per world, 1200 units wide, with up to 20 level buttons in a 4 by 5 grid. Saved progress
 * from the "levels" preferences decides whether each button is locked, numbered or starred. The
 * page layer and the background are then shifted to the starting world. ScrollTrigger and
 * PreviousWorldTrigger later move between pages through startWorld, canScroll, levelLayer and
 * background. unlockWorldLabels re-checks the billing flags after entry.
 */
package app.game.level;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import app.game.base.Scene;
import game.scene.Game;
import game.scene.SceneManager;
import app.game.ui.ControlsOverlay;
import app.util.text.builder.StringBuilders;
import com.google.android.gms.games.Games;
import com.superjungleworld.adventureplatformsmasher.castle.R;

public class LevelSelectScene extends Scene {

    public c.a.c.h.c_2[] worldButtons;
    public c.a.c.a_2 levelLayer;
    public c.a.c.a_2 sceneRoot;
    public c.a.c.h.d_2 background;
    public c.a.a.e.a_2 backgroundMusic;
    /**
     * The index of the world page currently shown. onEnter sets it and ScrollTrigger increments
     * it.
     */
    public int startWorld;
    public boolean canScroll;
    /**
     * Read from the "in_app_billing_prefs" file. It is a different file from the local prefs used
     * inside onEnter.
     */
    public SharedPreferences prefs;

    @Override
    public void onEnter() {
        prefs = super.game.activity.getSharedPreferences("in_app_billing_prefs", 0);

        startWorld = 0;
        super.game.activity.setMenuMode(true);

        super.game.levelSelectActive = true;

        sceneRoot = new c.a.c.a_2(0, 0, 0, 0);

        new ControlsOverlay(super.context, this, sceneRoot);

        background = new ScrollingBackground(this, 2475f, 352f, 5000f, 720f, super.game.backgroundRegion, super.context);
        c(background);

        levelLayer = new c.a.c.a_2(0, 0, 0, 0);

        LeftCornerButton leftButton = new LeftCornerButton(this, 120f, 120f, super.game.menuExitRegion, super.context);
        sceneRoot.c(leftButton);
        c0.add(leftButton);

        RightCornerButton rightButton = new RightCornerButton(this, 1080f, 120f, super.game.menuSoundRegion, super.context);
        sceneRoot.c(rightButton);
        c0.add(rightButton);

        // This local shadows the field and holds per-world progress. The world-unlock check below
        // consults both files.
        SharedPreferences prefs = Game.instance.activity.getSharedPreferences("levels", 0);

        // Worlds are the configured level count divided by 20, rounded up. For example, 45 levels
        // gives 2 worlds plus 1 for the remainder, so 3.
        int amount = Integer.parseInt(super.game.activity.getString(R.string.show_levels_count));
        int amountWorlds = amount / 20;

        if(amount % 20 > 0) {
            amountWorlds++;
        }

        worldButtons = new c.a.c.h.c_2[amountWorlds];

        boolean unlocked = super.game.activity.getString(R.string.unlock_all_levels).equals("true");

        startWorld = 0;

        for(int i = 0; i < amountWorlds; i++) {
            // Every page except the first gets a back trigger, and every page except the last gets
            // a forward ScrollTrigger, placed near its left and right edges.
            if(i > 0) {
                final PreviousWorldTrigger menu = new PreviousWorldTrigger(this, i * 1200 + 80, 370f, super.game.prevButtonRegion, super.context);

                levelLayer.c(menu);
                c0.add(menu);
            }

            if(i < amountWorlds - 1) {
                c.a.c.h.d_2 nextMenuTrigger = new ScrollTrigger(this, i * 1200 + 1120, 370f, super.game.prevButtonRegion, super.context);

                nextMenuTrigger.c(true);

                levelLayer.c(nextMenuTrigger);
                c0.add(nextMenuTrigger);
            }

            c.a.c.i.b_2 worldText = new c.a.c.i.b_2(i * 1200 + 385, 640f, super.game.font, (i * 20 + 1) + " - " + (i * 20 + 20), super.context);
            worldText.c(0.75f);

            // One ';'-separated entry per saved level of world i, each with a rating in its second
            // comma field. A missing key splits into a single empty string, so length is 1.
            String pointsAndAchievement = prefs.getString("points" + i, "");
            String[] levels = pointsAndAchievement.split(";");

            // When no world was preselected, the start moves past each non-final world that has
            // all 20 entries, ending on the first world left unfinished.
            if(i != amountWorlds - 1 && super.game.selectedWorld < 0 && levels.length >= 20) {
                startWorld = i + 1;
            }

            for(int j = 0; j < 4; j++) {
                for(int k = 0; k < 5; k++) {
                    // amount counts down across all worlds, so only the configured number of
                    // buttons is built. With 45 levels, the third world gets just its first 5
                    // cells.
                    if(amount > 0) {
                        LevelButton level = new LevelButton(this, i * 1200 + 300 + k * 150, 590 - j * 150,
                                super.game.blankButtonRegion, super.context, i, k, j);

                        // worldButtons keeps the first cell of each world, level i*20+1, for
                        // unlockWorldLabels.
                        if(j == 0 && k == 0)
                            worldButtons[i] = level;

                        levelLayer.c(level);

                        // Same formula as LevelButton. World 1, row 2, column 3 gives 20+3+1+10 =
                        // 34.
                        final int index = i * 20 + k + 1 + j * 5;

                        // With no saved entries, every level except the world's first is locked.
                        if(index != i * 20 + 1 && levels.length == 1 && levels[0].equals("") &&
                                !unlocked && index > 0) {
                            level.f0 = 2;
                        }
                        else if(levels.length + i * 20 + 1 < index && !unlocked && index > 0) {
                            level.f0 = 2;
                        }
                        else if(i != 0 && !prefs.getBoolean("world_unlocked" + i, false) &&
                                !this.prefs.getBoolean("world_unlocked" + i, false) && !unlocked) {
                            level.f0 = 2;
                        }
                        else {
                            // Only unlocked buttons are added to c0, and only they get a number or
                            // a castle sprite.
                            c0.add(level);

                            // Levels 10, 20, 30 and so on show the castle region instead of their
                            // number.
                            if(index % 20 == 0 || index % 20 == 10) {
                                final c.a.c.h.d_2 character = new c.a.c.h.d_2(level.o_2,
                                        level.p, super.game.castleRegion, super.context);

                                levelLayer.c(character);
                            }
                            else {
                                final c.a.c.i.b_2 indexText = new c.a.c.i.b_2(level.o_2,
                                        level.p - 5f, super.game.font, String.valueOf(i * 20 + k + 1 + j * 5), super.context);

                                indexText.c(0.75f);

                                levelLayer.c(indexText);
                            }

                            // Stars appear for levels that have a saved entry. Rating "1", "2" or
                            // "3" maps f0 to 0, 1 or 2, and any other value keeps the constructed
                            // frame.
                            if(levels.length + i * 20 >= index && !levels[0].equals("")) {
                                final c.a.c.h.e stars = new c.a.c.h.e(level.o_2, level.p - 50f, super.game.starsRegion, super.context);
                                String[] rating = levels[k + j * 5].split(",");

                                if (rating[1].equals("1"))
                                    stars.f0 = 0;
                                else if (rating[1].equals("2"))
                                    stars.f0 = 1;
                                else if (rating[1].equals("3"))
                                    stars.f0 = 2;

                                levelLayer.c(stars);
                            }
                        }

                        amount--;
                    }
                }
            }
        }

        if(super.game.selectedWorld < 0) {
            // Each world shifts the page layer by 1200 and the background by 1250. The background
            // step is what LoadingScene uses for its per-world offsets.
            levelLayer.e(levelLayer.v() - startWorld * 1200);
            background.e(background.o_2 - startWorld * 1250);
        }
        else if(super.game.selectedWorld >= 0) {
            StringBuilders.create("dd").append(super.game.selectedWorld).toString();

            levelLayer.e(levelLayer.v() - super.game.selectedWorld * 1200);
            background.e(background.o_2 - super.game.selectedWorld * 1250);

            startWorld = super.game.selectedWorld;
        }

        // Reset, so the next entry recomputes the start from progress unless a world is chosen
        // again.
        super.game.selectedWorld = -1;

        sceneRoot.c(levelLayer);
        c(sceneRoot);

        c(true);

        backgroundMusic = Game.instance.menuMusic;

        if(backgroundMusic != null) {
            backgroundMusic.a();

            if (!backgroundMusic.e.isPlaying()) {
                backgroundMusic.a(0);
                backgroundMusic.f();
            }
        }

        // Unlocked on each entry whenever the API client is connected.
        if(Game.instance.apiClient != null && Game.instance.apiClient.isConnected())
            Games.Achievements.unlock(Game.instance.apiClient, Game.instance.activity.getString(R.string.achievement_world_1_unlocked));

        super.game.currentScene = this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
        return false;
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_LEVELSELECT;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onQuit() {
        if(super.game.clickSound != null)
            super.game.clickSound.g();

        super.game.activity.setMenuMode(false);

        Game.instance.releaseMenuResources();
        SceneManager.INSTANCE.showMenuTransition(engine);
    }

    /**
     * For worlds 1 to 3, a still-locked first button is opened once its purchase flag appears in
     * the billing preferences: it is added to c0 and labeled. It indexes worldButtons up to 3, so
     * it needs at least four worlds.
     */
    public void unlockWorldLabels() {
        if(prefs.getBoolean("world_unlocked1", false) && worldButtons[1].f0 == 2) {
            worldButtons[1].f0 = 0;

            c0.add(worldButtons[1]);

            c.a.c.i.b_2 indexText = new c.a.c.i.b_2(worldButtons[1].o_2,
                    worldButtons[1].p - 5f, super.game.font, "20", super.context);

            indexText.c(0.75f);

            levelLayer.c(indexText);
        }

        if(prefs.getBoolean("world_unlocked2", false) && worldButtons[2].f0 == 2) {
            worldButtons[2].f0 = 0;

            c0.add(worldButtons[2]);

            c.a.c.i.b_2 indexText = new c.a.c.i.b_2(worldButtons[2].o_2,
                    worldButtons[2].p - 5f, super.game.font, "40", super.context);

            indexText.c(0.75f);

            levelLayer.c(indexText);
        }

        if(prefs.getBoolean("world_unlocked3", false) && worldButtons[3].f0 == 2) {
            worldButtons[3].f0 = 0;

            c0.add(worldButtons[3]);

            c.a.c.i.b_2 indexText = new c.a.c.i.b_2(worldButtons[3].o_2,
                    worldButtons[3].p - 5f, super.game.font, "60", super.context);

            indexText.c(0.75f);

            levelLayer.c(indexText);
        }
    }
}
