/*
 * Chooses which scene the engine shows, and loads the texture atlases and regions that each scene
 * needs into the shared Game.instance. populateScene installs a loading scene. loadResources then
 * builds the menu and button atlases, creates the menu and blank scenes, shows the menu and drops
 * the loading scene. Each transition method shows blankScene first and does its synchronous work.
 * It then adds a handler to the engine's u list, whose callback removes that handler, creates or
 * prepares atlases and regions, and shows the target scene. setScene writes engineScene.r and
 * currentScene together, and resume reads currentScene to decide on menu music.
 */
package game.scene;

import app.game.base.Scene;
import app.game.level.LevelScene;
import app.game.level.LevelSelectScene;
import app.game.level.LoadingScene;
import app.game.level.LevelScene2;
import app.game.level.LoadingScene2;

import c.a.f.c.f;
import c.a.f.c.h.c.b_2;
import c.a.f.c.h.c.c_2;

public class SceneManager {
    /**
     * Created during class initialization, so the constructor reads Game.instance.engine at that
     * moment. Game.instance must already be set when SceneManager is first touched, or
     * initialization fails with a NullPointerException wrapped in an ExceptionInInitializerError.
     */
    public static final SceneManager INSTANCE = new SceneManager();

    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_LOADING,
        SCENE_LEVELSELECT
    }

    public Scene menuScene;
    public Scene gameScene;
    public Scene loadingScene;
    public Scene levelSelectScene;
    /**
     * Written by setScene and also, without going through setScene, by populateScene. resume
     * compares it by reference against menuScene and levelSelectScene.
     */
    public Scene currentScene;
    /**
     * Captured once in the constructor, so setScene always writes to this object, even when a
     * transition method was given a different engine argument.
     */
    public c.a.b.a_2 engineScene;
    /**
     * Created only in loadResources, so every transition method needs loadResources to have run
     * first. Otherwise the first updateLoadingBar call fails on null.
     */
    public LoadingScene blankScene;

    public SceneManager() {
        engineScene = Game.instance.engine;
    }

    /**
     * Stores the scene in engineScene.r and currentScene before calling onShow, so both fields
     * already point at the new scene when onShow runs. Passing null overwrites both fields and
     * then fails at onShow.
     */
    public void setScene(Scene scene) {
        engineScene.r = scene;
        currentScene = scene;
        scene.onShow();
    }

    /** After the activity resumes, the menu screens' music plays on. */
    public void resume() {
        // Every condition must hold: the current scene is the menu or level select by identity,
        // menuMusic exists, and isPlaying on its e reports false. Only then is f called, so a
        // resume while the game scene or blankScene is current leaves the music alone.
        if ((currentScene == menuScene || currentScene == levelSelectScene) && Game.instance.menuMusic != null
                && !Game.instance.menuMusic.e.isPlaying()) Game.instance.menuMusic.f();
    }

    /**
     * Rebuilds the level scene for the given level without preparing, loading or unloading any
     * atlas or region, unlike showGameTransition; only the LevelScene is new.
     */
    public void restartLevelTransition(final c.a.b.a_2 engine, final int level) {
        blankScene.updateLoadingBar();
        // blankScene becomes current at once, and everything after this is deferred into the
        // callback added to engine.u below.
        this.setScene(blankScene);
        // The handler is built with 0.1f, false and an anonymous callback, and the LevelScene is
        // constructed inside that callback, not here.
        engine.u.add(new c.a.b.d.f.b_2(0.1f, false, new c.a.b.d.f.a_2() {
            @Override
            public void a(c.a.b.d.f.b_2 pTimerHandler) {
                // The callback removes its own handler from engine.u before doing anything else;
                // each transition below repeats this pattern.
                engine.u.remove(pTimerHandler);
                // gameScene is replaced, so this class no longer refers to the previous
                // LevelScene.
                gameScene = new LevelScene(level);
                setScene(gameScene);
            }
        }));
    }

    /**
     * Leaves the game for level select. While blankScene is shown, gameScene is dropped and
     * unloadLevelTextures runs synchronously. The level-select atlas is built on the first visit,
     * and later visits only call its a.b.
     */
    public void showLevelSelectTransition(final c.a.b.a_2 engine) {
        blankScene.updateLoadingBar();
        this.setScene(blankScene);
        gameScene = null;
        Game.instance.unloadLevelTextures();
        engine.u.add(new c.a.b.d.f.b_2(0.1f, false, new c.a.b.d.f.a_2() {
            @Override
            public void a(c.a.b.d.f.b_2 pTimerHandler) {
                engine.u.remove(pTimerHandler);
                // A null levelSelectScene marks the first visit; it stays null until the first
                // callback finishes. Example: the first visit builds a 1024 by 1024 atlas with six
                // regions, and the second only calls levelSelectAtlas.a.b(). A new
                // LevelSelectScene is still made every time.
                if (levelSelectScene == null) {
                    Game.instance.levelSelectAtlas = new c_2(Game.instance.activity.g(), 1024, 1024, f.g);
                    // Called with the folder before the region calls, which pass bare file names,
                    // so it must stay ahead of them.
                    b_2.a("gfx/level_select/");
                    Game.instance.blankButtonRegion = b_2.a(Game.instance.levelSelectAtlas, Game.instance.activity, "blank_button.png", 3, 1);
                    Game.instance.prevButtonRegion = b_2.a(Game.instance.levelSelectAtlas, Game.instance.activity, "button_prev.png", 2, 1);
                    Game.instance.changeArrowRegion = b_2.a(Game.instance.levelSelectAtlas, Game.instance.activity, "changearrow.png", 2, 1);
                    Game.instance.resetButtonRegion = b_2.a(Game.instance.levelSelectAtlas, Game.instance.activity, "reset_button.png", 2, 1);
                    Game.instance.starsRegion = b_2.a(Game.instance.levelSelectAtlas, Game.instance.activity, "stars.png", 1, 3);
                    Game.instance.castleRegion = b_2.a(Game.instance.levelSelectAtlas, Game.instance.activity, "castle.png");
                    // If levelSelectAtlas.a throws, the a.b call in the same try is skipped. The
                    // exception goes to c.a.h.f.a_2.a and the scene is still created below.
                    try {
                        Game.instance.levelSelectAtlas.a(new c.a.f.c.h.d.e.a_2(0, 1, 1));
                        Game.instance.levelSelectAtlas.a.b();
                    } catch (final c.a.f.c.h.d.e.b_2.a_2 e2) {
                        c.a.h.f.a_2.a("AndEngine", "AndEngine", e2);
                    }
                } else {
                    Game.instance.levelSelectAtlas.a.b();
                }
                levelSelectScene = new LevelSelectScene();
                setScene(levelSelectScene);
            }
        }));
    }

    /**
     * Returns to the menu scene that loadResources created, using menuScene and
     * Game.instance.menuAtlas without null checks. Unlike the level-select path, gameScene is kept
     * and no level textures are unloaded.
     */
    public void showMenuTransition(final c.a.b.a_2 engine) {
        blankScene.updateLoadingBar();
        this.setScene(blankScene);
        engine.u.add(new c.a.b.d.f.b_2(0.1f, false, new c.a.b.d.f.a_2() {
            @Override
            public void a(c.a.b.d.f.b_2 pTimerHandler) {
                engine.u.remove(pTimerHandler);
                // menuAtlas.a.b runs before setScene, so it happens before the menu's onShow.
                Game.instance.menuAtlas.a.b();
                setScene(menuScene);
            }
        }));
    }

    /**
     * Prepares castle data and level textures synchronously. The deferred callback then creates or
     * reuses the shared game atlases, picks the boss sheet and background set from the level
     * number, and shows a new LevelScene.
     */
    public void showGameTransition(final c.a.b.a_2 engine, final int level) {
        blankScene.updateLoadingBar();
        this.setScene(blankScene);
        // Castle levels get their own preparation per level range
        if (level == 10 || level == 20) Game.instance.prepareCastleLevels10And20();
        else if (level == 30 || level == 40) Game.instance.prepareCastleLevels30And40();
        else if (level == 50) Game.instance.prepareCastleLevel50();
        else if (level == 60) Game.instance.prepareCastleLevel60();
        else if (level % 10 == 0) Game.instance.prepareOtherCastleLevel();
        // Runs for every level, after the castle branch. Level 70 matches none of the listed
        // values, falls to the level % 10 check and gets prepareOtherCastleLevel, while level 35
        // gets no castle step. Textures are then unloaded and prepareGameLevel runs, all before
        // the callback.
        Game.instance.unloadLevelTextures();
        Game.instance.prepareGameLevel();
        engine.u.add(new c.a.b.d.f.b_2(0.1f, false, new c.a.b.d.f.a_2() {
            @Override
            public void a(c.a.b.d.f.b_2 pTimerHandler) {
                engine.u.remove(pTimerHandler);
                // Only gameAtlas, selectAtlas and uiAtlas are tested. When all three are null,
                // eight atlases are created: six at 1024 by 1024, underBonusAtlas at 1024 by 512,
                // and destroyAtlas at 256 by 512 with f.j instead of f.g.
                if (Game.instance.gameAtlas == null && Game.instance.selectAtlas == null && Game.instance.uiAtlas == null) {
                    Game.instance.gameAtlas = new c_2(Game.instance.activity.g(), 1024, 1024, f.g);
                    Game.instance.selectAtlas = new c_2(Game.instance.activity.g(), 1024, 1024, f.g);
                    Game.instance.uiAtlas = new c_2(Game.instance.activity.g(), 1024, 1024, f.g);
                    Game.instance.backgroundAtlas = new c_2(Game.instance.activity.g(), 1024, 1024, f.g);
                    Game.instance.enemyAtlas = new c_2(Game.instance.activity.g(), 1024, 1024, f.g);
                    Game.instance.bossAtlas = new c_2(Game.instance.activity.g(), 1024, 1024, f.g);
                    Game.instance.underBonusAtlas = new c_2(Game.instance.activity.g(), 1024, 512, f.g);
                    Game.instance.destroyAtlas = new c_2(Game.instance.activity.g(), 256, 512, f.j);
                    // Same folder call as in the level-select path; it must precede the region
                    // calls in this branch, which pass bare file names.
                    b_2.a("gfx/game/");
                    Game.instance.bonusBlockRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "bonusblock.png", 6, 1);
                    Game.instance.destroyBlockRegion = b_2.a(Game.instance.destroyAtlas, Game.instance.activity, "destroyblock_new.png", 3, 3);
                    Game.instance.standDestBlockRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "stand_dest_block.png", 3, 1);
                    Game.instance.mushroomRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "mushroom.png");
                    Game.instance.balloonRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "baloon.png");
                    b_2.a(Game.instance.gameAtlas, Game.instance.activity, "underground_bonus_back.png");
                    Game.instance.flowerShotRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "flower_shot.png", 4, 1);
                    Game.instance.bstarRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "bstar.png", 4, 1);
                    Game.instance.coinRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "coin.png", 4, 1);
                    Game.instance.diamondRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "diamond.png", 2, 1);
                    Game.instance.flameBulletRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "flame_bullet.png", 4, 1);
                    Game.instance.cloudsBonusRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "clouds_bonus.png", 2, 1);
                    // A different atlas type, 16 by 512 with f.h, held only in this local, and
                    // only seaBackRegion is stored on Game.instance. seaAtlas is handed to its own
                    // a.a here rather than in the try block below.
                    final c.a.f.c.h.c.a_2 seaAtlas = new c.a.f.c.h.c.a_2(Game.instance.activity.g(), 16, 512, f.h);
                    Game.instance.seaBackRegion = b_2.a(seaAtlas, Game.instance.activity, "sea_back.png", 0, 0);
                    seaAtlas.a.a(seaAtlas);
                    b_2.a(Game.instance.gameAtlas, Game.instance.activity, "moving_platform.png", 1, 1);
                    Game.instance.platformsRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "platforms_2.png", 1, 5);
                    Game.instance.platformCircleRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "platform_circle.png");
                    Game.instance.swimBubbleRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "swim_bubble.png");
                    Game.instance.plusCoinsButtonRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "plus_coins_button.png", 2, 1);
                    Game.instance.resumeButtonRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "resume_button.png", 2, 1);
                    Game.instance.restartButtonRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "restart_button.png", 2, 1);
                    Game.instance.selectLevelButtonRegion = b_2.a(Game.instance.selectAtlas, Game.instance.activity, "selectlevel_button.png", 2, 1);
                    Game.instance.starRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "star.png", 2, 1);
                    Game.instance.trampolineRegion = b_2.a(Game.instance.selectAtlas, Game.instance.activity, "trampoline.png", 1, 3);
                    Game.instance.beetleRegion = b_2.a(Game.instance.selectAtlas, Game.instance.activity, "beetle.png", 9, 1);
                    Game.instance.snowballRegion = b_2.a(Game.instance.enemyAtlas, Game.instance.activity, "snowball.png", 1, 1);
                    Game.instance.eggRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "egg.png", 2, 1);
                    Game.instance.frogRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "frog.png", 5, 1);
                    Game.instance.spiderRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "spider.png", 3, 1);
                    Game.instance.cannonRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "cannon.png", 5, 1);
                    Game.instance.fallBlockEnemyRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "fall_block_enemy.png", 3, 2);
                    Game.instance.flyingFishRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "flying_fish.png", 2, 1);
                    Game.instance.snailRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "snail.png", 5, 1);
                    Game.instance.vbirdRegion = b_2.a(Game.instance.selectAtlas, Game.instance.activity, "vbird.png", 5, 1);
                    Game.instance.seaBombRegion = b_2.a(Game.instance.selectAtlas, Game.instance.activity, "sea_bomb.png", 5, 1);
                    Game.instance.seaFishRegion = b_2.a(Game.instance.selectAtlas, Game.instance.activity, "sea_fish.png", 5, 1);
                    Game.instance.crabRegion = b_2.a(Game.instance.selectAtlas, Game.instance.activity, "crab.png", 5, 1);
                    Game.instance.octopusRegion = b_2.a(Game.instance.selectAtlas, Game.instance.activity, "octopus.png", 3, 1);
                    Game.instance.beeRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "bee.png", 7, 1);
                    Game.instance.castleFinishRegion = b_2.a(Game.instance.selectAtlas, Game.instance.activity, "castle_finish.png");
                    Game.instance.hedgehogRegion = b_2.a(Game.instance.selectAtlas, Game.instance.activity, "hedgehog.png", 3, 1);
                    Game.instance.turtleRegion = b_2.a(Game.instance.selectAtlas, Game.instance.activity, "turtle.png", 4, 1);
                    Game.instance.birdRegion = b_2.a(Game.instance.selectAtlas, Game.instance.activity, "bird.png", 2, 5);
                    Game.instance.jumpArrowRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "jump_arrow.png", 2, 1);
                    Game.instance.downButtonRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "down_button.png", 2, 1);
                    Game.instance.shotButtonRegion = b_2.a(Game.instance.gameAtlas, Game.instance.activity, "shot_button.png", 2, 1);
                    Game.instance.dPadRegion = b_2.a(Game.instance.uiAtlas, Game.instance.activity, "d_pad.png");
                    Game.instance.dpadButtonRegion = b_2.a(Game.instance.uiAtlas, Game.instance.activity, "dpad_button.png", 2, 1);
                    // Player sprite depends on a fixed cut-off time (seconds since epoch)
                    if (System.currentTimeMillis() / 1000L < 1577509200L) {
                        // Chosen by dividing System.currentTimeMillis by 1000 and comparing the
                        // whole seconds with the fixed constant. Strictly below it loads
                        // player_max.png; equal or above loads player_vip.png, both with the same
                        // 9 and 4 arguments.
                        Game.instance.playerRegion = b_2.a(Game.instance.uiAtlas, Game.instance.activity, "player_max.png", 9, 4);
                    } else {
                        Game.instance.playerRegion = b_2.a(Game.instance.uiAtlas, Game.instance.activity, "player_vip.png", 9, 4);
                    }
                    Game.instance.pauseButtonRegion = b_2.a(Game.instance.uiAtlas, Game.instance.activity, "pause_button.png", 2, 1);
                    Game.instance.arrow150Region = b_2.a(Game.instance.uiAtlas, Game.instance.activity, "arrow_150.png", 2, 1);
                    Game.instance.chainRegion = b_2.a(Game.instance.enemyAtlas, Game.instance.activity, "chain.png");
                    Game.instance.chain2Region = b_2.a(Game.instance.enemyAtlas, Game.instance.activity, "chain2.png");
                    Game.instance.bossBoneRegion = b_2.a(Game.instance.enemyAtlas, Game.instance.activity, "boss_bone.png", 1, 1);
                    Game.instance.cactusRegion = b_2.a(Game.instance.enemyAtlas, Game.instance.activity, "cactus.png", 4, 1);
                    Game.instance.sawRegion = b_2.a(Game.instance.enemyAtlas, Game.instance.activity, "saw.png", 1, 1);
                    Game.instance.flagStandRegion = b_2.a(Game.instance.uiAtlas, Game.instance.activity, "flag_stand.png");
                    Game.instance.flagWavingRegion = b_2.a(Game.instance.enemyAtlas, Game.instance.activity, "flag_waving2.png", 2, 1);
                    Game.instance.castleFireballRegion = b_2.a(Game.instance.enemyAtlas, Game.instance.activity, "castle_fireball.png", 5, 1);
                    Game.instance.backgroundUnderBonusRegion = b_2.a(Game.instance.underBonusAtlas, Game.instance.activity, "background_under_bonus.png");
                    // Each atlas gets a, then a.b, in turn, and one exception skips every
                    // remaining call in the block. A failure on gameAtlas leaves the five later
                    // atlases without their calls. backgroundAtlas and bossAtlas are handled
                    // further down.
                    try {
                        Game.instance.gameAtlas.a(new c.a.f.c.h.d.e.a_2(0, 1, 1));
                        Game.instance.gameAtlas.a.b();
                        Game.instance.selectAtlas.a(new c.a.f.c.h.d.e.a_2(0, 1, 1));
                        Game.instance.selectAtlas.a.b();
                        Game.instance.uiAtlas.a(new c.a.f.c.h.d.e.a_2(0, 1, 1));
                        Game.instance.uiAtlas.a.b();
                        Game.instance.enemyAtlas.a(new c.a.f.c.h.d.e.a_2(0, 1, 1));
                        Game.instance.enemyAtlas.a.b();
                        Game.instance.underBonusAtlas.a(new c.a.f.c.h.d.e.a_2(0, 0, 0));
                        Game.instance.underBonusAtlas.a.b();
                        Game.instance.destroyAtlas.a(new c.a.f.c.h.d.e.a_2(0, 1, 1));
                        Game.instance.destroyAtlas.a.b();
                    } catch (final c.a.f.c.h.d.e.b_2.a_2 e2) {
                        c.a.h.f.a_2.a("AndEngine", "AndEngine", e2);
                    }
                } else {
                    // Reuse path: only these three atlases get a.b; enemyAtlas, underBonusAtlas
                    // and destroyAtlas are not called again in this branch.
                    Game.instance.gameAtlas.a.b();
                    Game.instance.selectAtlas.a.b();
                    Game.instance.uiAtlas.a.b();
                }
                // Runs on every call, first load or not, so bossRegion is replaced each time. Up
                // to 20 gives boss1, 21 to 40 boss2, 41 to 60 boss3, and above 60 boss4 with 4 and
                // 4. Level 45 gives boss3, and any level, including 0 or negatives, hits exactly
                // one branch.
                if (level <= 20) {
                    Game.instance.bossRegion = b_2.a(Game.instance.bossAtlas, Game.instance.activity, "boss1.png", 5, 2);
                } else if (level > 20 && level <= 40) {
                    Game.instance.bossRegion = b_2.a(Game.instance.bossAtlas, Game.instance.activity, "boss2.png", 4, 2);
                } else if (level > 40 && level <= 60) {
                    Game.instance.bossRegion = b_2.a(Game.instance.bossAtlas, Game.instance.activity, "boss3.png", 4, 2);
                } else if (level > 60) {
                    Game.instance.bossRegion = b_2.a(Game.instance.bossAtlas, Game.instance.activity, "boss4.png", 4, 4);
                }
                try {
                    // bossAtlas is processed on every call. On an exception its a.b is skipped,
                    // but the background step still runs.
                    Game.instance.bossAtlas.a(new c.a.f.c.h.d.e.a_2(0, 1, 0));
                    Game.instance.bossAtlas.a.b();
                } catch (final c.a.f.c.h.d.e.b_2.a_2 e2) {
                    c.a.h.f.a_2.a("AndEngine", "AndEngine", e2);
                }
                // changed records whether backgroundRegions was refilled. currentBackground caches
                // the set in use as 7, 1, 2, 4 or 5, so a level in the same set as the previous
                // one skips reloading.
                boolean changed = false;
                // The castle test comes first, so level 20 gets the castle background rather than
                // desert, and level 60 castle rather than wild west. Example: level 15 sets
                // currentBackground to 1 with changed true; a following level 18 finds 1 already
                // set, leaves changed false and only calls backgroundAtlas.a.b().
                if (level % 10 == 0) {
                    if (Game.instance.currentBackground != 7) {
                        Game.instance.backgroundRegions.clear();
                        Game.instance.backgroundRegions.add(b_2.a(Game.instance.backgroundAtlas, Game.instance.activity, "background_castle.png"));
                        changed = true;
                        Game.instance.currentBackground = 7;
                    }
                } else if (level <= 20) {
                    if (Game.instance.currentBackground != 1) {
                        Game.instance.backgroundRegions.clear();
                        Game.instance.backgroundRegions.add(b_2.a(Game.instance.backgroundAtlas, Game.instance.activity, "background_desert1.png"));
                        Game.instance.backgroundRegions.add(b_2.a(Game.instance.backgroundAtlas, Game.instance.activity, "background_desert2.png"));
                        changed = true;
                        Game.instance.currentBackground = 1;
                    }
                } else if (level > 20 && level <= 40) {
                    if (Game.instance.currentBackground != 2) {
                        Game.instance.backgroundRegions.clear();
                        Game.instance.backgroundRegions.add(b_2.a(Game.instance.backgroundAtlas, Game.instance.activity, "background_rainforest1.png"));
                        Game.instance.backgroundRegions.add(b_2.a(Game.instance.backgroundAtlas, Game.instance.activity, "background_rainforest2.png"));
                        changed = true;
                        Game.instance.currentBackground = 2;
                    }
                } else if (level > 40 && level <= 60) {
                    if (Game.instance.currentBackground != 4) {
                        Game.instance.backgroundRegions.clear();
                        Game.instance.backgroundRegions.add(b_2.a(Game.instance.backgroundAtlas, Game.instance.activity, "background_wildwest1.png"));
                        Game.instance.backgroundRegions.add(b_2.a(Game.instance.backgroundAtlas, Game.instance.activity, "background_wildwest2.png"));
                        changed = true;
                        Game.instance.currentBackground = 4;
                    }
                } else if (level > 60 && Game.instance.currentBackground != 5) {
                    Game.instance.backgroundRegions.clear();
                    Game.instance.backgroundRegions.add(b_2.a(Game.instance.backgroundAtlas, Game.instance.activity, "background_lavacave1.png"));
                    Game.instance.backgroundRegions.add(b_2.a(Game.instance.backgroundAtlas, Game.instance.activity, "background_lavacave2.png"));
                    changed = true;
                    Game.instance.currentBackground = 5;
                }
                // Only a refilled list gets backgroundAtlas.a before a.b. An exception there skips
                // a.b, but the scene is still created.
                if (changed) {
                    try {
                        Game.instance.backgroundAtlas.a(new c.a.f.c.h.d.e.a_2(0, 0, 0));
                        Game.instance.backgroundAtlas.a.b();
                    } catch (final c.a.f.c.h.d.e.b_2.a_2 e2) {
                        c.a.h.f.a_2.a("AndEngine", "AndEngine", e2);
                    }
                } else {
                    Game.instance.backgroundAtlas.a.b();
                }
                // A new LevelScene is built on every call; the old gameScene is simply replaced.
                gameScene = new LevelScene(level);
                setScene(gameScene);
            }
        }));
    }

    /* ====================================== *
     * ====================================== *
     * ============== RESOURCES ============= *
     * ====================================== *
     * ====================================== */

    public void loadResources() {

        // Must run after populateScene, which creates the loadingScene this method pauses at its
        // end. It must also run only once: it nulls Game.instance.textureManager, so a second call
        // fails at the textureManager step. Settings and sounds are loaded before any atlas is
        // built.
        Game.instance.clearScene();
        Game.instance.loadSettings();
        Game.instance.initSounds();

        Game.instance.menuAtlas = new c_2(Game.instance.activity.g(), 1024, 1024, f.g);
        // Must precede the menu region calls, which pass bare file names.
        b_2.a("gfx/menu/");
        Game.instance.soundAdjustScreenRegion = b_2.a(Game.instance.menuAtlas, Game.instance.activity, "sound_adjust_screen.png");
        Game.instance.playBigRegion = b_2.a(Game.instance.menuAtlas, Game.instance.activity, "play_big.png");
        Game.instance.menuExitRegion = b_2.a(Game.instance.menuAtlas, Game.instance.activity, "menu_exit.png");
        Game.instance.menuEffectsRegion = b_2.a(Game.instance.menuAtlas, Game.instance.activity, "menu_effects.png", 1, 1);
        Game.instance.menuSoundRegion = b_2.a(Game.instance.menuAtlas, Game.instance.activity, "menu_sound.png");
        Game.instance.sliderButtonRegion = b_2.a(Game.instance.menuAtlas, Game.instance.activity, "slider_button.png", 2, 1);

        // A failure in menuAtlas.a skips its a.b but does not stop the button atlas below.
        try {
            Game.instance.menuAtlas.a(new c.a.f.c.h.d.e.a_2(0, 1, 1));
            Game.instance.menuAtlas.a.b();
        } catch (final c.a.f.c.h.d.e.b_2.a_2 e) {
                c.a.h.f.a_2.a("AndEngine", "AndEngine", e);
        }

        // buttonAtlas is 1024 by 512 and uses the gfx/ folder, so the folder call is switched from
        // gfx/menu/ before these regions.
        Game.instance.buttonAtlas = new c_2(Game.instance.activity.g(), 1024, 512, f.g);
        b_2.a("gfx/");
        Game.instance.buttonConfirmRegion = b_2.a(Game.instance.buttonAtlas, Game.instance.activity, "button_confirm.png", 2, 1);
        Game.instance.buttonCancelRegion = b_2.a(Game.instance.buttonAtlas, Game.instance.activity, "button_cancel.png", 2, 1);
        Game.instance.achievementsButtonRegion = b_2.a(Game.instance.buttonAtlas, Game.instance.activity, "achievements_button.png", 3, 1);
        Game.instance.leaderboardsButtonRegion = b_2.a(Game.instance.buttonAtlas, Game.instance.activity, "leaderboards_button.png", 3, 1);
        Game.instance.storeButtonRegion = b_2.a(Game.instance.buttonAtlas, Game.instance.activity, "store_button.png", 2, 1);
        Game.instance.storeSmallButtonRegion = b_2.a(Game.instance.buttonAtlas, Game.instance.activity, "storeSmall_button.png", 2, 1);
        Game.instance.storeIconsRegion = b_2.a(Game.instance.buttonAtlas, Game.instance.activity, "store_icons.png", 5, 2);
        Game.instance.buyButtonRegion = b_2.a(Game.instance.buttonAtlas, Game.instance.activity, "buy_button.png", 1, 2);

        try {
            Game.instance.buttonAtlas.a(new c.a.f.c.h.d.e.a_2(0, 1, 1));
            Game.instance.buttonAtlas.a.b();
        } catch (final c.a.f.c.h.d.e.b_2.a_2 e) {
            c.a.h.f.a_2.a("AndEngine", "AndEngine", e);
        }

        // menuScene is a LevelScene2 and blankScene a LoadingScene. blankScene exists only from
        // here on, which is why no transition can run before loadResources.
        menuScene = new LevelScene2();
        blankScene = new LoadingScene();
        setScene(menuScene);

        // connect is called only when apiClient is not already connected and activity.s() returns
        // true.
        if (!Game.instance.apiClient.isConnected() && Game.instance.activity.s()) Game.instance.apiClient.connect();

        // After this, textureManager and loadingTexture are null in Game.instance.
        Game.instance.textureManager.a.b(Game.instance.textureManager);
        Game.instance.loadingTexture = null;
        Game.instance.textureManager = null;

        // System.gc is only a request to the JVM, made after the references above are dropped.
        System.gc();
        // loadingScene is paused and released last, after the menu is already set on the engine.
        // It stays null until populateScene runs again.
        loadingScene.onPause();
        loadingScene = null;
    }

    /**
     * Resets progress, creates a LoadingScene2 as loadingScene and makes it currentScene by direct
     * assignment. engineScene.r is not written and onShow is not called here; the callback
     * receives loadingScene, and loadResources depends on this having run first.
     */
    public void populateScene(c.a.g.a_2.b_2 onCreateSceneCallback) {
        Game.instance.resetProgress();
        loadingScene = new LoadingScene2();
        currentScene = loadingScene;

        // The callback sets the scene on the engine and populates it
        onCreateSceneCallback.a(loadingScene);
    }
}
