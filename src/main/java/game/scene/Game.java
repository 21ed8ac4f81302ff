/*
 * Holds one shared Game in instance, with current pointing to the same object, and with it every
 * engine reference, flag, sound, font and texture atlas the scenes use. resetProgress,
 * loadSettings and initSounds read activity or engine, so those fields must be set before they
 * run. Level entry resets flags in prepareGameLevel and gives castles a fresh boss atlas.
 * unloadLevelTextures, releaseWorld and clearScene undo what a level or scene held.
 */
package game.scene;

import app.game.AdManager;
import app.game.level.CountdownScene;
import app.game.level.LevelEndScene;
import app.game.level.LevelScene;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mimenex.GameActivity;
import com.superjungleworld.adventureplatformsmasher.castle.R;

import c.a.f.c.f;
import c.a.f.c.h.c.b_2;
import c.a.f.c.h.c.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Global state and resources. Created when the class is first used; GameActivity fills engine, activity, viewport and
 * view in onCreateResources, before SceneManager is touched.
 */
public class Game {
    /**
     * Created during class initialisation, so instance is never null; current is then given the
     * same object.
     */
    public static Game instance = new Game();
    public static Game current = instance;

    public static class State {
        /**
         * triggerEnabled is cleared on every game entry by prepareGameLevel; quickMode is never
         * touched here.
         */
        public boolean quickMode, triggerEnabled;
    }

    /** Started on the UI thread by the level's Play button: the intro overlay is cleared and the level runs. */
    public static class StartRunnable implements Runnable {
        public final Game game;
        public final LevelEndScene owner;

        public StartRunnable(Game game, LevelEndScene owner) {
            this.game = game;
            this.owner = owner;
        }

        @Override
        public void run() {
            // Calls J() on the level reached through owner, so owner.level must be set when this
            // runs.
            owner.level.J();
        }
    }

    public final State state = new State();
    public c.a.b.a_2 engine;
    public GameActivity activity;
    public c.a.b.c.a_2 viewport;
    public c.a.f.e.e view;
    public GoogleApiClient apiClient;
    public boolean debug;
    public SceneManager sceneManager;
    public LevelScene level;
    public c.a.c.f.e currentScene;
    public CountdownScene countdownScene;
    public AdManager ads, videoAd;
    public boolean adsLoaded, purchasesDisabled, paused, levelChanged, levelEnded, loading, levelSelectActive, storeOpen,
            gameFinished, buttonsHidden;
    /**
     * selectedWorld starts at -1, and resetProgress sets it back to -1.
     */
    public int currentLevel, selectedWorld = -1, worldIndex, currentBackground;
    public String message;
    public final Random random = new Random();
    public float width;
    public c.a.f.c.h.c.a_2 textureManager;
    public c.a.f.c.j.b_2 loadingTexture, backgroundRegion;

    public c.a.f.a.a_2 font, loadingFont, countdownFont;
    public c.a.a.e.a_2 menuMusic, levelMusic;
    public c.a.a.f.a_2 currentSound, clickSound, alarmSound, balloonSound, breakSound, bumpSound, chargeSound, crumbleSound,
            dashSound, finishSound, goalSound, hitSound, itemSound, killSound, landSound, laserSound, pickupSound, riseSound,
            roarSound, shootSound, spikeSound, sproutSound, stepSound, throwSound;

    public c_2 menuAtlas, buttonAtlas, levelSelectAtlas, gameAtlas, selectAtlas, uiAtlas, backgroundAtlas, enemyAtlas,
            bossAtlas, underBonusAtlas, destroyAtlas;
    public final List<c.a.f.c.j.b_2> backgroundRegions = new ArrayList<>();
    public c.a.f.c.j.b_2 castleRegion, mushroomRegion, balloonRegion, seaBackRegion, platformCircleRegion, swimBubbleRegion,
            castleFinishRegion, dPadRegion, chainRegion, chain2Region, flagStandRegion, backgroundUnderBonusRegion,
            soundAdjustScreenRegion, playBigRegion, menuExitRegion, menuSoundRegion;
    public c.a.f.c.j.c_2 achievementsButtonRegion, arrow150Region, beeRegion, beetleRegion, birdRegion, blankButtonRegion,
            bonusBlockRegion, bossBoneRegion, bossRegion, bstarRegion, buttonCancelRegion, buttonConfirmRegion,
            buyButtonRegion, cactusRegion, cannonRegion, castleFireballRegion, changeArrowRegion, cloudsBonusRegion,
            coinRegion, crabRegion, destroyBlockRegion, diamondRegion, downButtonRegion, dpadButtonRegion, eggRegion,
            fallBlockEnemyRegion, flagWavingRegion, flameBulletRegion, flowerShotRegion, flyingFishRegion, frogRegion,
            hedgehogRegion, jumpArrowRegion, leaderboardsButtonRegion, menuEffectsRegion, octopusRegion,
            pauseButtonRegion, platformsRegion, playerRegion, plusCoinsButtonRegion, prevButtonRegion,
            resetButtonRegion, restartButtonRegion, resumeButtonRegion, sawRegion, seaBombRegion, seaFishRegion,
            selectLevelButtonRegion, shotButtonRegion, sliderButtonRegion, snailRegion, snowballRegion, spiderRegion,
            standDestBlockRegion, starRegion, starsRegion, storeButtonRegion, storeIconsRegion, storeSmallButtonRegion,
            trampolineRegion, turtleRegion, vbirdRegion;

    /** First step of the start: the splash texture, which loadResources drops again. */
    public void resetProgress() {
        sceneManager = SceneManager.INSTANCE;
        selectedWorld = -1;
        currentBackground = 0;
        // A 1024 x 1024 texture with f.g; splash.png goes at (0, 0) after b_2.a("gfx/") has been
        // called.
        textureManager = new c.a.f.c.h.c.a_2(activity.g(), 1024, 1024, f.g);
        b_2.a("gfx/");
        loadingTexture = b_2.a(textureManager, activity, "splash.png", 0, 0);
        textureManager.a.a(textureManager);
    }

    /** Fonts, the world backdrop and the end-of-game message used by the menu and the screens after it. */
    public void loadSettings() {
        // The three fonts differ only in size, 48, 60 and 80, with the same c.a.h.c.b.a_2.g
        // argument.
        font = new c.a.f.a.a_2(48, c.a.h.c.b.a_2.g);
        loadingFont = new c.a.f.a.a_2(60, c.a.h.c.b.a_2.g);
        countdownFont = new c.a.f.a.a_2(80, c.a.h.c.b.a_2.g);
        // A separate 2048 x 1024 texture, twice the splash texture's width, holds the background
        // image.
        c.a.f.c.h.c.a_2 atlas = new c.a.f.c.h.c.a_2(activity.g(), 2048, 1024, f.g);
        backgroundRegion = b_2.a(atlas, activity, "background.png", 0, 0);
        atlas.a.a(atlas);
        message = activity.getString(R.string.game_finished);
    }

    public void initSounds() {
        // Music objects come from engine.c() and sounds from engine.d().
        menuMusic = new c.a.a.e.a_2(engine.c());
        levelMusic = new c.a.a.e.a_2(engine.c());
        clickSound = sound(); alarmSound = sound(); balloonSound = sound(); breakSound = sound(); bumpSound = sound();
        chargeSound = sound(); crumbleSound = sound(); dashSound = sound(); finishSound = sound(); goalSound = sound();
        hitSound = sound(); itemSound = sound(); killSound = sound(); landSound = sound(); laserSound = sound();
        pickupSound = sound(); riseSound = sound(); roarSound = sound(); shootSound = sound(); spikeSound = sound();
        sproutSound = sound(); stepSound = sound(); throwSound = sound();
    }

    /**
     * Each call makes a new instance, so no two sound fields share an object.
     */
    private c.a.a.f.a_2 sound() {
        return new c.a.a.f.a_2(engine.d());
    }

    /** Drops the children and touch areas of a scene that is being left, and its child scene. */
    public void clearScene(c.a.c.f.e scene) {
        // Order: J(), then the touch areas in c0 are cleared, then L().
        scene.J();
        scene.c0.clear();
        scene.L();
    }

    public void clearScene() {
        // Does nothing while engine.r is null.
        if (engine.r != null) clearScene(engine.r);
    }

    public void detachScene(c.a.c.f.e scene) {
        // Same as clearScene; nothing more is done.
        clearScene(scene);
    }

    /** The level is left: its scene is no longer current and a looping boss sound stops. */
    public void releaseWorld() {
        // Game.instance.level becomes null, so code that reads it, such as the timer in
        // Player.exitThrough, must not run after this.
        level = null;
        if (currentSound != null) currentSound.stop();
    }

    /** Unloads the atlases that showGameTransition reloads; enemy, under-bonus and destroy atlases stay loaded. */
    public void unloadLevelTextures() {
        releaseWorld();
        // Null atlases are skipped, so a call before those atlases exist leaves them untouched.
        for (c_2 atlas : new c_2[] {gameAtlas, selectAtlas, uiAtlas, bossAtlas, backgroundAtlas})
            if (atlas != null) atlas.a.a.b(atlas.a);
    }

    public void releaseMenuResources() {
        if (levelSelectAtlas != null) levelSelectAtlas.a.a.b(levelSelectAtlas.a);
    }

    /** A castle level packs its boss alone: the boss atlas, which gains a region on every entry, starts empty. */
    private void newBossAtlas() {
        // Only replaces an existing atlas; while bossAtlas is null it stays null here.
        if (bossAtlas == null) return;
        // The old atlas is unloaded before the field is overwritten, so it does not stay loaded
        // without a reference.
        bossAtlas.a.a.b(bossAtlas.a);
        // A new 1024 x 1024 atlas means the boss region packs from empty; BossTest expects 960 x
        // 384 in use after entry.
        bossAtlas = new c_2(activity.g(), 1024, 1024, f.g);
    }

    /**
     * All five castle variants do the same thing.
     */
    public void prepareCastleLevels10And20() {
        newBossAtlas();
    }

    public void prepareCastleLevels30And40() {
        newBossAtlas();
    }

    public void prepareCastleLevel50() {
        newBossAtlas();
    }

    public void prepareCastleLevel60() {
        newBossAtlas();
    }

    public void prepareOtherCastleLevel() {
        newBossAtlas();
    }

    /** Per-level flags start cleared on every game entry. */
    public void prepareGameLevel() {
        // Only paused and triggerEnabled are reset; quickMode and every other flag keep their
        // values.
        paused = false;
        state.triggerEnabled = false;
    }
}
