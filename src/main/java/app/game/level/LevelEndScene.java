/*
 * A result overlay that takes camera, engine, buffers and music from a finished LevelScene. show
 * first writes the records: each world of 20 levels has one "levels" pref of "score,stars;"
 * entries by slot, and the coin total replaces coinsCollectedGP. It then adds the shade, the
 * stars, four text lines and the buttons, and makes itself the modal child of the given scene.
 */
package app.game.level;

import android.content.SharedPreferences;

import com.superjungleworld.adventureplatformsmasher.castle.R;
import game.scene.Game;

/**
 * Result screen of a finished level, set as the level's modal child scene by show(...): saves the level's
 * "score,stars" record and the coin total, shows them with the stars, and offers next level, retry, store,
 * achievements and leaderboards.
 */
public class LevelEndScene extends c.a.c.f.e {
    public final Game game;
    public final LevelScene level;
    public final c.a.b.c.a_2 camera;
    public final c.a.b.a_2 engine;
    public final c.a.f.e.e vbom;
    public final int levelNumber;
    public final c.a.a.e.a_2 music;

    public LevelEndScene(LevelScene level) {
        this.level = level;
        game = level.game;
        camera = level.camera;
        engine = level.engine;
        vbom = level.vbom;
        levelNumber = level.levelIndex;
        music = level.music;
        h0 = false;
    }

    public void show(LevelScene scene, c.a.b.c.a_2 camera, int levelId, int score, int maxScore, int coins, int enemies,
            int blocks, int hidden) {
        SharedPreferences levels = game.activity.getSharedPreferences("levels", 0);
        // Level 25 uses key points1 and slot (25 - 1) % 20 = 4.
        String key = "points" + (levelId - 1) / 20, saved = levels.getString(key, "");
        String[] points = saved.split(";");
        int i = (levelId - 1) % 20;
        // An empty string still splits into one empty element. Without the equals check, slot 0
        // would look recorded and its empty score would be parsed.
        boolean recorded = !saved.equals("") && points.length > i;
        // With maxScore 2000, a score below 1200 gives 1 star, 1200 to 1499 gives 2, and 1500 or
        // more gives 3.
        int stars = score < maxScore * 0.6f ? 1 : score >= maxScore * 0.75f ? 3 : 2;
        // A new record is appended at the end. A recorded slot changes only for a strictly higher
        // score, and then its stars change too, so a tie keeps the old record.
        if (!recorded) saved += score + "," + stars + ";";
        else if (score > Integer.parseInt(points[i].split(",")[0])) {
            points[i] = score + "," + stars;
            saved = String.join(";", points) + ";";
        }
        levels.edit().putString(key, saved).commit();
        game.activity.getSharedPreferences("play_games", 0).edit().putInt("coinsCollectedGP", coins).commit();

        b(camera.v() - 600, camera.w() - 352);
        c.a.c.e.b_2 shade = new c.a.c.e.b_2(600, 352, 1200, 704, vbom);
        shade.a(c.a.h.c.b.a_2.h);
        shade.a(0.6f);
        c(shade);
        c.a.c.h.e starSprite = new c.a.c.h.e(600, 560, game.starsRegion, vbom);
        // Frames 0 to 2 stand for 1 to 3 stars.
        starSprite.f0 = stars - 1;
        c(starSprite);
        String[] lines = {"Level " + levelId, "Score " + score, game.activity.getString(R.string.coins) + " " + coins,
                "Enemies " + enemies + "  Blocks " + blocks + "  Hidden " + hidden};
        for (int line = 0; line < lines.length; line++) {
            // The lines step down 60 from y 470: 470, 410, 350 and 290.
            c.a.c.i.b_2 text = new c.a.c.i.b_2(600, 470 - line * 60, game.font, lines[line], new c.a.c.i.c_2(c.a.h.c.a.a_2.CENTER), vbom);
            text.c(0.7f);
            c(text);
        }
        c.a.c.h.c_2[] buttons = {new RetryButton(this, 400, 150, game.restartButtonRegion, vbom),
                new LevelSelectButton(this, 600, 150, game.storeButtonRegion, vbom),
                new AchievementsButton(this, 100, 80, game.achievementsButtonRegion, vbom),
                new LeaderboardsButton(this, 1100, 80, game.leaderboardsButtonRegion, vbom),
                new NextLevelButton(this, 800, 150, game.resumeButtonRegion, vbom)};
        // The last level has no next one.
        int count = levelId < Integer.parseInt(game.activity.getString(R.string.show_levels_count)) ? 5 : 4;
        // NextLevelButton is last in the array, so a count of 4 leaves out only it. With
        // show_levels_count 60, level 59 gets five buttons and level 60 gets four.
        for (int b = 0; b < count; b++) {
            c(buttons[b]);
            c0.add(buttons[b]);
        }
        c(true);
        scene.a(this, false, true, true);
    }
}
