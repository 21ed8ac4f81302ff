/*
 * Listener attached to a boss that, when the single-argument a(observer) callback fires, ends the
 * level: it marks the boss dead, unlocks the next world in the "levels" preferences, unlocks Play
 * Games achievements, adds a 500-point bonus per remaining life and saves the bullets. For boss 8
 * it also builds the final results HUD itself, updating cumulative Play Games statistics,
 * leaderboards and the stored per-level score and stars. For every other boss it hands the results
 * to the scene's introHud. The other three callbacks do nothing.
 */
package app.game.level.entity;

import android.content.SharedPreferences;

import app.game.hud.MastermindHUD;
import app.game.hud.MastermindMenuButton;
import app.game.hud.MastermindRetryButton;
import app.game.hud.MastermindRewardBox;
import app.game.level.LevelScene;
import game.scene.Game;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.superjungleworld.adventureplatformsmasher.castle.R;

public class LevelCompleteListener implements c.a.c.h.a_2.a_3 {
    /**
     * Must be a LevelScene.SceneBoss: the completion callback casts it without a check, so any
     * other Boss throws ClassCastException there.
     */
    public final Boss owner;

    public LevelCompleteListener(Boss owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.c.h.a_2 observer, int oldValue, int newValue) {
        // Nothing to do here
    }

    @Override
    public void b(c.a.c.h.a_2 observer, int from, int to) {
        // Nothing to do here
    }

    @Override
    public void a(c.a.c.h.a_2 observer, int percentsDone) {
        // Nothing to do here
    }

    @Override
    public void a(final c.a.c.h.a_2 observer) {
        // The local owner shadows the field with the cast type so its scene and boss fields can be
        // reached.
        LevelScene.SceneBoss owner = ((LevelScene.SceneBoss) LevelCompleteListener.this.owner);
        
        owner.scene.bossDead = true;
        SharedPreferences settings = Game.instance.activity.getSharedPreferences("levels", 0);
        
        // Integer division by 21: levelId 20 gives world 1 and levelId 21 gives world 2. The flag
        // is committed at once, before any other step.
        int world = owner.scene.levelId/21 + 1;
        settings.edit().putBoolean("world_unlocked"+world, true).commit();
        
        // Only worlds 1 to 3 map to an unlock achievement; any other world leaves 0, which skips
        // the world unlock below.
        int achievementWorldId = 0;
        if(world == 1)
            achievementWorldId = R.string.achievement_world_2_unlocked;
        
        else if(world == 2)
            achievementWorldId = R.string.achievement_world_3_unlocked;
        
        else if(world == 3)
            achievementWorldId = R.string.achievement_world_4_unlocked;

        // Boss numbers outside 1 to 8 leave achievementId at 0.
        int achievementId = 0;
        switch (owner.boss) {
            case 1:
                achievementId = R.string.achievement_1st_boss_killed;
            break;
                
            case 2:
                achievementId = R.string.achievement_2nd_boss_killed;
            break;
                
            case 3:
                achievementId = R.string.achievement_3rd_boss_killed;
            break;
            
            case 4:
                achievementId = R.string.achievement_4th_boss_killed;
            break;
            
            case 5:
                achievementId = R.string.achievement_5th_boss_killed;
            break;
                
            case 6:
                achievementId = R.string.achievement_6th_boss_killed;
            break;
                
            case 7:
                achievementId = R.string.achievement_7th_boss_killed;
            break;
                
            case 8:
                achievementId = R.string.achievement_8th_boss_killed;
            break;
        }
        
        // Achievements are sent only while the shared apiClient is connected; nothing here keeps
        // them for a later attempt.
        if(Game.instance.apiClient.isConnected()) {
            if(achievementWorldId != 0)
                Games.Achievements.unlock(Game.instance.apiClient, Game.instance.activity.getString(achievementWorldId));
            Games.Achievements.unlock(Game.instance.apiClient, Game.instance.activity.getString(achievementId));
        }
        
        owner.scene.completed = true;
        // Boss 8 finishes the game, so its results screen is assembled here instead of through
        // introHud.
        if(owner.boss == 8) {
            MastermindHUD hud = new MastermindHUD(owner.scene);
            if(Game.instance.apiClient.isConnected())
                Games.Achievements.unlock(Game.instance.apiClient, Game.instance.activity.getString(R.string.achievement_game_finished));
            owner.scene.setDelay(7000);
                            
            owner.scene.player.stop();
            if(owner.scene.music != null)
                owner.scene.music.e();
            if(owner.scene.game.finishSound != null)
                owner.scene.game.finishSound.g();

            owner.scene.player.levelDone = true;
            
            // The life bonus is added before the values are copied below, so, for example, 3 lives
            // add 1500 to the score that is saved and submitted.
            owner.scene.score += owner.scene.player.lives * 500;
            owner.scene.game.activity.setLevelEnded(true);
            
            c.a.b.c.a_2 camera = owner.scene.camera;
            int levelId = owner.scene.levelId;
            int score = owner.scene.score;
            int maxScore = owner.scene.maxScore;
            int coins = owner.scene.coins;
            int enemies = owner.scene.enemiesKilled;
            int blocks = owner.scene.bricksBroken;
            int hiddenBlocks = owner.scene.hiddenBlocksFound;
            
            hud.finished = true;
            Game.instance.gameFinished = true;
            hud.bestScore = "0";
            
            // saved scores of a world are stored as "score,stars;" per level
            int levelIndex = levelId - 1;
            // Levels are grouped 20 per preference key: levelId 41 gives index 40, key "points2",
            // entry 0.
            int pointsSlot = levelIndex / 20;
            String scores = "";
            String savedScores = settings.getString("points" + pointsSlot, "");
            // Splitting an empty string yields one empty element, which is why points[0] is
            // compared with "" later.
            String[] points = savedScores.split(";");
            
            SharedPreferences settingsPlayGames = Game.instance.activity.getSharedPreferences("play_games", 0);
            SharedPreferences.Editor editorPlayGames = settingsPlayGames.edit();
            
            // Running totals are each stored GP value plus this level's number; coinsCollectedGP,
            // by contrast, is overwritten with this level's coins alone.
            int totalScoreGP = settingsPlayGames.getInt("totalScoreGP", 0) + score;
            int enemiesKilledGP = settingsPlayGames.getInt("enemiesKilledGP", 0) + enemies;
            int blocksDestroyedGP = settingsPlayGames.getInt("blocksDestroyedGP", 0) + blocks;
            int hiddenBlocksGP = settingsPlayGames.getInt("hiddenBlocksGP", 0) + hiddenBlocks;
            
            // Counts stored entries in points0 to points3. This runs before the current score is
            // written further down, so a level finished for the first time is not yet counted.
            int levelsFinished = 0;
            for(int i = 0; i < 4; i++) {
                String levelScores = settings.getString("points"+(i), "");
                if(!levelScores.equals("")) {
                    String[] levelPoints = levelScores.split(";");
                    levelsFinished += levelPoints.length;
                }
            }
            
            editorPlayGames.putInt("levelsFinishedGP", levelsFinished);
            editorPlayGames.putInt("totalScoreGP", totalScoreGP);
            editorPlayGames.putInt("coinsCollectedGP", coins);
            editorPlayGames.putInt("enemiesKilledGP", enemiesKilledGP);
            editorPlayGames.putInt("blocksDestroyedGP", blocksDestroyedGP);
            editorPlayGames.putInt("hiddenBlocksGP", hiddenBlocksGP);
            
            editorPlayGames.commit();
            
            GoogleApiClient apiClient = hud.apiClient;
            // Uses the HUD's own client, checked for null. Every leaderboard gets a cumulative
            // value except the coins board, which gets this level's count.
            if(apiClient != null && apiClient.isConnected()) {
                Games.Leaderboards.submitScore(hud.apiClient, hud.context.getString(R.string.leaderboard_total_score), totalScoreGP);
                
                Games.Leaderboards.submitScore(hud.apiClient, hud.context.getString(R.string.leaderboard_collected_coins), coins);
                Games.Leaderboards.submitScore(hud.apiClient, hud.context.getString(R.string.leaderboard_destroyed_blocks), blocksDestroyedGP);
                Games.Leaderboards.submitScore(hud.apiClient, hud.context.getString(R.string.leaderboard_killed_enemies), enemiesKilledGP);
                Games.Leaderboards.submitScore(hud.apiClient, hud.context.getString(R.string.leaderboard_finished_levels), levelsFinished);
                Games.Leaderboards.submitScore(hud.apiClient, hud.context.getString(R.string.leaderboard_hidden_blocks_found), hiddenBlocksGP);
                
                // Each achievement tier is incremented by this level's count, and only for counts
                // above zero.
                if(coins > 0) {
                    Games.Achievements.increment(hud.apiClient, hud.context.getString(R.string.achievement_100_coins_collected), coins);
                    Games.Achievements.increment(hud.apiClient, hud.context.getString(R.string.achievement_1000_coins_collected), coins);
                    Games.Achievements.increment(hud.apiClient, hud.context.getString(R.string.achievement_10000_coins_collected), coins);
                }
                if(enemies > 0) {
                    Games.Achievements.increment(hud.apiClient, hud.context.getString(R.string.achievement_10_enemies_killed), enemies);
                    Games.Achievements.increment(hud.apiClient, hud.context.getString(R.string.achievement_100_enemies_killed), enemies);
                    Games.Achievements.increment(hud.apiClient, hud.context.getString(R.string.achievement_1000_enemies_killed), enemies);
                    Games.Achievements.increment(hud.apiClient, hud.context.getString(R.string.achievement_5000_enemies_killed), enemies);
                }
                if(hiddenBlocks > 0) {
                    Games.Achievements.increment(hud.apiClient, hud.context.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocks);
                    Games.Achievements.increment(hud.apiClient, hud.context.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocks);
                    Games.Achievements.increment(hud.apiClient, hud.context.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocks);
                    Games.Achievements.increment(hud.apiClient, hud.context.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocks);
                    Games.Achievements.increment(hud.apiClient, hud.context.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocks);
                }
            }
            
            // i is the level's position inside its slot; earnedStars defaults to 2.
            int i = levelIndex % 20;
            String earnedStars = "2";
            // The update path runs only when the slot already holds an entry at index i; the best
            // score is that entry's first comma field.
            if (!(points.length < i+1 || points[0].equals(""))) {
                hud.bestScore = points[i].split(",")[0];
                if (score > Integer.valueOf(hud.bestScore)) {
                    // With maxScore 1000, a score below 600 earns 1 star, 750 or more earns 3, and
                    // anything between keeps 2.
                    if (score < maxScore * 6.0f / 10) {
                        earnedStars = "1";
                    } else if (score >= maxScore * 7.5f / 10) {
                        earnedStars = "3";
                    }
                    // Example: saved "1200,2;900,3;", levelId 42 (i = 1), score 1000, maxScore
                    // 1400 gives 2 stars (1000 lies between 840 and 1050) and rebuilds
                    // "1200,2;1000,2;".
                    points[i] = score + "," + earnedStars;
                    for (String value : points) {
                        scores += value + ";";
                    }
                } else {
                    // A score that does not beat the stored best keeps the saved string, stars
                    // included.
                    scores = savedScores;
                }
            } else {
                if (score < maxScore * 6.0f / 10) {
                    earnedStars = "1";
                } else if (score >= maxScore * 7.5f / 10) {
                    earnedStars = "3";
                }
                // New entries are always appended at the end of the string, so entry i matches
                // this level only when the earlier levels of the slot are already stored.
                scores = savedScores + score + "," + earnedStars + ";";
            }
            settings.edit().putString("points" + pointsSlot, scores).commit();
            
            // Title and message are centred on hud.centerX at y 400 and 220, scaled to 0.75 and
            // 0.6.
            c.a.c.i.b_2 text = new c.a.c.i.b_2(hud.centerX, 400.0f, Game.instance.font,
                    Game.instance.activity.getString(R.string.game_finished_title),
                    new c.a.c.i.c_2(c.a.h.c.a.a_2.CENTER), Game.instance.view);
            text.c(0.75f);
            hud.c(text);
            
            text = new c.a.c.i.b_2(hud.centerX, 220.0f, Game.instance.font,
                    Game.instance.activity.getString(R.string.game_finished),
                    new c.a.c.i.c_2(c.a.h.c.a.a_2.CENTER), Game.instance.view);
            text.c(0.6f);
            hud.c(text);
            
            MastermindRewardBox rewardbox = new MastermindRewardBox(hud, hud.centerX, -20f, Game.instance.plusCoinsButtonRegion, Game.instance.view, Game.instance, levelId, owner.scene);
            
            float mainButtonXPosition = hud.centerX - 60f;
            float bannerButtonXPosition = hud.centerX + 60f;
            
            // With buttons hidden, both buttons are still created and registered but placed at x
            // -1000.
            if(Game.instance.buttonsHidden) {
                mainButtonXPosition = -1000.0f;
                bannerButtonXPosition = -1000.0f;
            }
            
            MastermindMenuButton hudMenuButton = new MastermindMenuButton(hud, mainButtonXPosition, 520f, Game.instance.selectLevelButtonRegion, Game.instance.view);
            MastermindRetryButton hudRetryButton = new MastermindRetryButton(hud, bannerButtonXPosition, 520f, Game.instance.restartButtonRegion, Game.instance.view);
            
            hud.c(rewardbox);
            
            hudMenuButton.c(0.6f);
            hudRetryButton.c(0.6f);

            hud.c(hudMenuButton);
            hud.c(hudRetryButton);
            
            // The reward box and both buttons go into the scene's touchAreas as well as onto the
            // HUD.
            owner.scene.touchAreas.add(rewardbox);
            owner.scene.touchAreas.add(hudMenuButton);
            owner.scene.touchAreas.add(hudRetryButton);
            
            camera.a((c.a.b.c.b.a_2) null);
            camera.i = null;
            // After camera.a(null) and camera.i = null, the HUD is placed at camera.v() and
            // camera.w() + 80.
            hud.b(camera.v(), camera.w() + 80.0f);
            
            owner.scene.touchAreas.add(hud.buttonSprite);
            owner.scene.c(hud);
            
            // Bullets are saved in both branches, and setting e_2 on the boss is the last step of
            // each.
            settings.edit().putInt("bullets", owner.scene.bullets).commit();
            
            owner.e_2 = true;
        } else {
            // Same end-of-level steps as the boss 8 branch, but the results go to introHud.show
            // with the score already including the life bonus.
            owner.scene.setDelay(7000);
            owner.scene.player.stop();
            if (owner.scene.music != null) {
                owner.scene.music.e();
            }
            if (owner.scene.game.finishSound != null) {
                owner.scene.game.finishSound.g();
            }
            owner.scene.player.levelDone = true;
            owner.scene.score += owner.scene.player.lives * 500;
            owner.scene.game.activity.setLevelEnded(true);
             
            owner.scene.introHud.show(
                    owner.scene, owner.scene.camera,
                    owner.scene.levelId, owner.scene.score,
                    owner.scene.maxScore,
                    owner.scene.coins, owner.scene.enemiesKilled,
                    owner.scene.bricksBroken, owner.scene.hiddenBlocksFound
            );
            
            settings.edit().putInt("bullets", owner.scene.bullets).commit();
            
            owner.e_2 = true;
        }
    }
}
