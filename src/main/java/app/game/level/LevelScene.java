/*
 * Turns a level number into a playable scene. The constructor loads the TMX map, finds the start,
 * creates the player and builds every map object through build. It also adds a pool of brick
 * debris, wires the camera and HUD controls, applies stored store items and shows the intro
 * overlay. Each frame g starts the countdown once overlay is null, then, while started, watches
 * for a fall or the flag. Damage goes from checkDanger or hurtPlayer to shrinkPlayer or
 * killPlayer, which respawns or opens game over. Score, coins, shots and lives share one status
 * line, rewritten by updateCoinDisplay.
 */
package app.game.level;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import app.game.base.Scene;
import app.game.level.entity.AmbushEnemy;
import app.game.level.entity.ApproachingEnemy;
import app.game.level.entity.ArenaEnemy;
import app.game.level.entity.Boss;
import app.game.level.entity.BouncingBlock;
import app.game.level.entity.ChasingEnemy;
import app.game.level.entity.ChasingEnemy2;
import app.game.level.entity.ChasingEnemyBase;
import app.game.level.entity.GroundPlatform;
import app.game.level.entity.KinematicPlatform;
import app.game.level.entity.MovingPlatform;
import app.game.level.entity.PatrollingEnemy;
import app.game.level.entity.Platform;
import app.game.level.entity.RisingPlatform;
import app.game.level.entity.SpikeEnemy;
import app.game.level.entity.TimedPlatform;
import app.game.level.entity.WalkerEnemy;
import app.game.level.entity.WalkingEnemy;
import app.game.platforms.PlatformSprite;
import app.game.platforms.effects.CoinPopup;
import app.game.scenes.PauseScene;
import app.platforms.BodyEntity;
import app.platforms.CountdownPlatform;
import app.platforms.ElevatorPlatform;
import app.platforms.LoopPlatform;
import app.platforms.Player;
import app.platforms.QuestionBlock;
import app.platforms.RiseActionListener;
import app.platforms.ZigzagPlatform;
import game.scene.Game;
import game.scene.SceneManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.superjungleworld.adventureplatformsmasher.castle.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A level built from the objects of assets/levels/level&lt;N&gt;.tmx (64-pixel grid, y down in the file). It opens
 * under an intro overlay with a Play button, runs the countdown, and ends at the goal flag (or the boss), on the
 * result screen, or on the game-over screen when the lives are out. Physics categories: 1 ground, 2 player,
 * 4 items, 8 enemies, 16 debris, 128 enemy obstacles.
 */
public class LevelScene extends Scene {
    public static final FixtureDef FLYING_FIXTURE_DEF = a.b.k.v.a(0f, 0f, 0f, true, (short) 8, (short) 0, (short) 0);
    public static final FixtureDef PROJECTILE_FIXTURE_DEF = a.b.k.v.a(0f, 0f, 0f, true, (short) 8, (short) 0, (short) 0);
    /**
     * The 12 here is 4 + 8, the item and enemy categories of the list above.
     */
    public static final FixtureDef OBSTACLE_FIXTURE = a.b.k.v.a(0f, 0f, 0f, false, (short) 128, (short) 12, (short) 0);

    /**
     * Result of checkDanger. INDANGER means the contact hurt the player, SAFE means a contact
     * already handled or a protected player, and SOMEWHATSAFE means no live contact.
     */
    public enum Danger {
        INDANGER, SAFE, SOMEWHATSAFE
    }

    /**
     * Both are set from the same constructor argument and are always equal.
     */
    public final int levelId, levelIndex;
    public final c.a.f.e.e vertexBufferObjectManager;
    public final c.a.d.a.a.a_2 physicsWorld;
    public final c.a.d.b.TMXTiledMap levelData;
    /**
     * storePrefs holds counts of bought coin items, which useStoreItems spends; coinsPrefs holds
     * the saved coin total under coinsCollectedGP.
     */
    public final SharedPreferences storePrefs, coinsPrefs;
    public final Hud hud = new Hud();
    public final c.a.c.a_2 controlsLayer, itemLayer;
    /**
     * The same list object as c0, where the touchable buttons are registered.
     */
    public final List touchAreas;
    /**
     * targets gets every object that reaches the end of build, and shots test only it; breakables
     * leaves out the boss, cannon and thrower.
     */
    public final ArrayList<Platform> breakables = new ArrayList<>(), targets = new ArrayList<>();
    /**
     * Three sets of four debris bodies, made once in the constructor and parked asleep at (-100,
     * -100).
     */
    public final List<Body[]> brickDebris = new ArrayList<>();
    /**
     * Indexed [row][column] by 64-pixel cells counted from the map's top. The +1 leaves room for
     * an object on the far edge, so a 3200-pixel-wide map gets 51 columns.
     */
    public final BodyEntity[][] blockGrid;
    public final LevelEndScene introHud;
    public final c.a.c.i.b_2 status;
    public final float width;
    public Player player;
    public c.a.a.e.a_2 music;
    public LevelEndScene overlay;
    public c.a.c.h.a_2 flag;
    public boolean soundEnabled, canHitBlock = true, started, paused, bossDead, completed, counting;
    /**
     * maxScore starts at 1500 and build adds each object's share. delay is in milliseconds and
     * holds back child scenes (see a).
     */
    public int coins, score, enemiesKilled, bricksBroken, hiddenBlocksFound, brickDebrisIndex, activeCount, bullets, maxScore = 1500, delay;
    /**
     * startX and startY keep 96 and 160 when the map has no start object.
     */
    public float doorTarget, doorX, doorY, startX = 96f, startY = 160f;

    public LevelScene(int level) {
        levelId = levelIndex = level;
        vertexBufferObjectManager = vbom;
        touchAreas = c0;
        // The coin total carries over between levels through coinsCollectedGP.
        coinsPrefs = activity.getSharedPreferences("play_games", 0);
        storePrefs = activity.getSharedPreferences("in_app_billing_prefs", 0);
        coins = coinsPrefs.getInt("coinsCollectedGP", 0);
        // Shots default to 5 when the levels prefs hold no bullets entry.
        bullets = activity.getSharedPreferences("levels", 0).getInt("bullets", 5);
        // sound_effects is the key the sound panel in Scene writes; a volume of exactly 0 turns
        // effects off for this level.
        soundEnabled = activity.getSharedPreferences("sound", 0).getFloat("sound_effects", 1f) > 0f;
        music = game.levelMusic;
        // Gravity is -30 on y because scene y grows upward; the map's y grows downward and is
        // flipped below.
        physicsWorld = new c.a.d.a.a.a_2(60, new Vector2(0f, -30f), true);
        a(physicsWorld);
        itemLayer = new c.a.c.a_2(0f, 0f, 0f, 0f);
        c(itemLayer);

        // width is in pixels: 100 tiles of 32 give 3200.
        levelData = c.a.d.b.TMXLoader.load(activity, "levels/level" + level + ".tmx");
        width = levelData.width * levelData.tileWidth;
        float height = levelData.height * levelData.tileHeight;
        blockGrid = new BodyEntity[(int) height / 64 + 1][(int) width / 64 + 1];
        // A first pass only finds the start, because the player must exist before the objects that
        // take it are built. When the map has several start objects, the last one wins.
        for (c.a.d.b.TMXObjectGroup group : levelData.groups)
            for (c.a.d.b.TMXObject object : group.objects)
                if (object.type.equals("start")) {
                    startX = object.x;
                    // Flips to scene y: on a map 704 high, object y 544 becomes 160.
                    startY = height - object.y;
                }
        player = new Player(startX, startY, game.playerRegion, vbom, physicsWorld, camera);
        c(player);
        // build receives the object's centre: a 64 x 64 object at (128, 576) on a map 704 high is
        // centred at (160, 96).
        for (c.a.d.b.TMXObjectGroup group : levelData.groups)
            for (c.a.d.b.TMXObject object : group.objects)
                build(object, object.x + object.width / 2f, height - object.y - object.height / 2f);

        // Each piece is a sprite scaled 0.5 with a dynamic body on the debris category, asleep and
        // registered in physicsWorld.b together with its sprite. Nothing in this class adds to the
        // pool later.
        for (int set = 0; set < 3; set++) {
            Body[] pieces = new Body[4];
            for (int i = 0; i < 4; i++) {
                c.a.c.h.e piece = new c.a.c.h.e(-100f, -100f, game.destroyBlockRegion, vbom);
                piece.c(0.5f);
                pieces[i] = a.b.k.v.a(physicsWorld, piece, BodyType.DynamicBody, a.b.k.v.a(1f, 0f, 0f, true, (short) 16, (short) 0, (short) 0));
                pieces[i].setUserData(piece);
                pieces[i].setAwake(false);
                physicsWorld.b.add(new c.a.d.a.a.b_2(piece, pieces[i], true, true));
                c(piece);
            }
            brickDebris.add(pieces);
        }

        // The camera gets the level width and the player's x where the other screens use 1200 and
        // 600. Scene.onShow undoes camera.i and the HUD when another screen is shown.
        camera.b(0f, 0f, width, 704f);
        camera.r = true;
        camera.i = player;
        camera.d(player.o_2, 352f);
        camera.a(hud);
        hud.d(-5000f);
        // menuOpen starts true, so the back key cannot pause before the level starts; g recomputes
        // it every frame.
        hud.menuOpen = true;
        controlsLayer = new c.a.c.a_2(0f, 0f, 0f, 0f);
        hud.c(controlsLayer);
        hud.c(true);
        controlsLayer.c(new c.a.c.h.d_2(180f, 100f, game.dPadRegion, vbom));
        control(110f, 100f, game.dpadButtonRegion, 0);
        control(250f, 100f, game.dpadButtonRegion, 1);
        control(1100f, 100f, game.jumpArrowRegion, 2);
        control(960f, 100f, game.downButtonRegion, 3);
        control(1100f, 240f, game.shotButtonRegion, 4);
        control(1140f, 650f, game.pauseButtonRegion, 5);
        // These two are not made by control, so they are added to the HUD's touch list by hand.
        StoreButton store = new StoreButton(this, 60f, 650f, game.storeSmallButtonRegion, vbom);
        RewardStoreButton reward = new RewardStoreButton(this, 180f, 650f, game.plusCoinsButtonRegion, vbom);
        controlsLayer.c(store);
        controlsLayer.c(reward);
        hud.c0.add(store);
        hud.c0.add(reward);
        status = new c.a.c.i.b_2(520f, 660f, game.font, "", vbom);
        status.c(0.6f);
        hud.c(status);
        // useStoreItems needs the player, and updateCoinDisplay needs both player and status, so
        // these two calls come last.
        useStoreItems();
        updateCoinDisplay();

        // introHud is built but not attached here. overlay is the intro with the level number and
        // a Play button, shown at once as a modal child. g waits for overlay to be null, and
        // nothing in this class clears it.
        introHud = new LevelEndScene(this);
        overlay = new LevelEndScene(this);
        overlay.b(camera.v() - 600f, camera.w() - 352f);
        overlay.c(new c.a.c.i.b_2(600f, 470f, game.font, "Level " + level, vbom));
        PlayButton play = new PlayButton(overlay, 600f, 300f, game.resumeButtonRegion, vbom);
        overlay.c(play);
        overlay.c0.add(play);
        overlay.c(true);
        a(overlay, false, true, true);
    }

    /** The HUD of the level; camera.moveTo(y) hides it (far off) or brings it back (0). */
    public class Hud extends c.a.b.c.b.a_2 {
        /**
         * While true the back key is ignored. g sets it to !started || player.levelDone every
         * frame, and the game-over path sets it too.
         */
        public boolean menuOpen;
        public final Mover camera = new Mover();

        public class Mover {
            public void moveTo(float y) {
                d(y);
            }
        }
    }

    /** On-screen control: 0 left and 1 right while held, 2 jump, 3 duck while held, 4 shoot, 5 pause. */
    private void control(float x, float y, c.a.f.c.j.c_2 region, final int kind) {
        c.a.c.h.c_2 button = new c.a.c.h.c_2(x, y, region, vbom) {
            @Override
            public boolean a(c.a.e.b.a_2 event, float localX, float localY) {
                super.a(event, localX, localY);
                // Left and right set direction to kind * 2 - 1 while event.a() is true, so kind 0
                // gives -1 and kind 1 gives +1, and other events give 0. Duck follows event.a()
                // the same way. Events with b() true skip these held cases. Jump, shoot and pause
                // act only on events with a() true.
                if (kind < 2 && !event.b()) player.direction = event.a() ? kind * 2 - 1 : 0;
                else if (kind == 3 && !event.b()) player.ducking = event.a();
                else if (!event.a()) return true;
                else if (kind == 2) player.jump();
                else if (kind == 4) shoot();
                else if (kind == 5) onBackKeyPressed();
                return true;
            }
        };
        // Each control is both a child of controlsLayer and in the HUD's touch list.
        controlsLayer.c(button);
        hud.c0.add(button);
    }

    private FixtureDef ground() {
        return a.b.k.v.a(1f, 0f, 0f, false, (short) 1, (short) -1, (short) 0);
    }

    /** One map object; (x, y) is its centre in the scene. */
    private void build(c.a.d.b.TMXObject object, float x, float y) {
        // The 129 is 128 + 1, the enemy-obstacle and ground categories of the list above.
        FixtureDef enemy = a.b.k.v.a(1f, 0f, 0f, false, (short) 8, (short) 129, (short) 0);
        Platform platform = null;
        // Every case that breaks instead of returning ends up in targets and adds 100 to maxScore;
        // only the boss, cannon and thrower clear this flag.
        boolean breakable = true;
        switch (object.type) {
            case "ground":
                // The "ground" user data is the same tag FallingPlatform puts on its body.
                a.b.k.v.a(physicsWorld, x, y, object.width, object.height, BodyType.StaticBody, ground()).setUserData("ground");
                return;
            case "flag":
                c(new c.a.c.h.d_2(x, y, game.flagStandRegion, vbom));
                // The waving flag sits 100 below its stand's centre. g ends the level when the
                // player's x reaches the flag's.
                flag = new c.a.c.h.a_2(x, y - 100f, game.flagWavingRegion, vbom);
                flag.a(200L);
                c(flag);
                return;
            case "exit":
                doorX = x;
                doorY = y;
                // The target stays 300 left of the exit but not below 0: exit x 1000 gives 700,
                // and x 200 gives 0.
                doorTarget = Math.max(0f, x - 300f);
                return;
            case "door":
            case "gate":
                c.a.c.h.d_2 door = new c.a.c.h.d_2(x, y, game.castleFinishRegion, vbom);
                // Both kinds use the castle door sprite; the type only picks DoorListener or
                // GateListener for the 0.5 step.
                door.a(new c.a.c.d.c_2(0.5f, object.type.equals("door") ? new DoorContact().new DoorListener(door) : new GateContact().new GateListener(door)));
                c(door);
                return;
            case "block":
                LevelQuestionContact block = new LevelQuestionContact(x, y, game.destroyBlockRegion, vbom, physicsWorld, ground(), object);
                // The cell comes from the map's top-left object position, not the centre: object y
                // 128 and x 640 give row 2, column 10.
                block.tileY = (int) (object.y / 64f);
                block.tileX = (int) (object.x / 64f);
                blockGrid[block.tileY][block.tileX] = block;
                // Property 1, when present, names the content; a block with one property counts as
                // empty.
                String content = object.f.size() > 1 ? object.f.get(1).c : "";
                // Adds to maxScore by content: coin gives 500 for a multiCoin block and 50
                // otherwise, star gives 250, empty gives 10, and any other content gives 0.
                maxScore += content.equals("coin") ? block.multiCoin ? 500 : 50 : content.equals("star") ? 250 : content.isEmpty() ? 10 : 0;
                c(block);
                return;
            case "crumble":
                c(new LevelCountdownContact(x, y, game.standDestBlockRegion, vbom, physicsWorld, ground()));
                // activeCount counts crumble objects only.
                activeCount++;
                return;
            case "bonus":
                c(new ElevatorPlatform(x, y, game.bonusBlockRegion, vbom, physicsWorld, ground()) {
                    boolean used;

                    @Override
                    public void updateState() {
                        Player player = LevelScene.this.player;
                        // Pays only once, and only when the player overlaps the block, the
                        // player's p is not above the block's, the player is not moving down, and
                        // the player's o_2 is within half the block's u. With u 64, that is 32
                        // either side.
                        if (used || !player.d(this) || player.p > p || player.body.getLinearVelocity().y < 0f || Math.abs(player.o_2 - o_2) >= u / 2f) return;
                        used = true;
                        launchLift();
                        if (game.bumpSound != null) game.bumpSound.g();
                        // One coin and 50 score, matching the 50 added to maxScore below.
                        coins++;
                        addScore(50);
                        LevelScene.this.c(new CoinPopup(o_2, p + v_2, game.coinRegion, vbom));
                    }
                });
                maxScore += 50;
                return;
            case "zigzag":
                c(new ZigzagSensor(x, y, game.platformsRegion, vbom, physicsWorld, ground(), camera, player, levelIndex));
                return;
            case "loop":
                c(new LoopSensor(x, y, game.platformsRegion, vbom, physicsWorld, ground(), camera, player, levelIndex));
                return;
            case "fall":
                c(new FallingPlatform(x, y, game.platformsRegion, vbom, physicsWorld));
                return;
            case "ambush":
                c(new AmbushEnemy(x, y, game.chainRegion, vbom, camera, true) {
                    @Override
                    public void updateSprite() {
                        // Checked on every update; hurtPlayer ignores the overlap while the player
                        // blinks.
                        if (d(LevelScene.this.player)) hurtPlayer();
                    }
                });
                return;
            case "swoop":
                c(new ChasingEnemy2(x, y, game.flyingFishRegion, vbom, camera) {
                });
                return;
            case "boss":
                // The boss number is levelIndex / 10 with integer division, so levels 20 to 29
                // give boss 2.
                platform = new SceneBoss(x, y, game.bossRegion, vbom, physicsWorld, enemy, camera, player, levelIndex / 10);
                breakable = false;
                break;
            case "cannon":
                platform = new SpawnerBody(this, x, y, game.cannonRegion, vbom, 1, physicsWorld, BodyType.StaticBody, ground(), camera, 1, player, this);
                breakable = false;
                break;
            case "thrower":
                PatrollingEnemy thrower = new PatrollingEnemy(x, y, game.birdRegion, vbom, 1, physicsWorld, BodyType.KinematicBody, enemy, camera) {
                };
                // A 3-second timer drives TriggerListener with this thrower.
                thrower.a(new c.a.b.d.f.b_2(3f, true, new TriggerListener(this, thrower)));
                platform = thrower;
                breakable = false;
                break;
            case "spike":
                platform = new SpikeEnemy(x, y, game.hedgehogRegion, vbom, 1, physicsWorld, BodyType.DynamicBody, enemy, camera) {
                };
                break;
            case "thwomp":
                platform = new GroundPlatform(x, y, game.fallBlockEnemyRegion, vbom, 1, physicsWorld, BodyType.StaticBody, enemy, camera, (short) -1, (short) 1) {
                };
                break;
            case "beetle":
                platform = new WalkerEnemy(x, y, game.beetleRegion, vbom, 1, physicsWorld, BodyType.DynamicBody, enemy, camera) {
                };
                break;
            case "frog":
                platform = new ChasingEnemyBase(x, y, game.frogRegion, vbom, 1, physicsWorld, BodyType.DynamicBody, enemy, camera, this) {
                };
                break;
            case "fireball":
                platform = new KinematicPlatform(x, y, game.castleFireballRegion, vbom, 1, physicsWorld, BodyType.KinematicBody, enemy, camera, (short) 8, (short) 0) {
                };
                break;
            case "saw":
                platform = new TimedPlatform(x, y, game.sawRegion, vbom, 1, physicsWorld, BodyType.StaticBody, enemy, camera) {
                };
                break;
            case "bee":
                platform = new ArenaEnemy(x, y, game.beeRegion, vbom, 1, physicsWorld, BodyType.StaticBody, enemy, camera) {
                };
                break;
            case "spider":
                platform = new WalkingEnemy(x, y, game.spiderRegion, vbom, 1, physicsWorld, BodyType.DynamicBody, enemy, camera) {
                };
                break;
            case "turtle":
                platform = new BouncingBlock(x, y, game.turtleRegion, vbom, 1, physicsWorld, BodyType.DynamicBody, enemy, (short) 129, (short) 8, camera) {
                };
                break;
            case "bird":
                platform = new MovingPlatform(x, y, game.vbirdRegion, vbom, 1, physicsWorld, BodyType.KinematicBody, enemy, camera) {
                    @Override
                    public void activate() {
                    }

                    @Override
                    public void onDeath() {
                        // The base activate is skipped at its usual call and runs only from
                        // onDeath.
                        super.activate();
                    }
                };
                break;
            case "octopus":
                platform = new ApproachingEnemy(x, y, game.octopusRegion, vbom, 1, physicsWorld, BodyType.StaticBody, enemy, camera, this) {
                };
                break;
            case "snowball":
                platform = new ChasingEnemy(x, y, game.snowballRegion, vbom, 1, physicsWorld, BodyType.StaticBody, enemy, camera) {
                    // An empty onCollision replaces ChasingEnemy's own handling for snowballs.
                    @Override
                    public void onCollision() {
                    }
                };
                break;
            case "rising":
                platform = new RisingPlatform(x, y, game.seaBombRegion, vbom, 1, physicsWorld, BodyType.KinematicBody, ground(), camera) {
                };
                break;
            default:
                return;
        }
        if (breakable) breakables.add(platform);
        targets.add(platform);
        maxScore += 100;
        c(platform);
    }

    @Override
    public void g(float dt) {
        super.g(dt);
        // Frame time in whole milliseconds: 0.0166 s subtracts 16. delay may go below 0, which a
        // treats as no delay.
        if (delay > 0) delay -= (int) (dt * 1000f);
        // Triggers in Game's current state work only once the level has started.
        Game.current.state.triggerEnabled = started;
        hud.menuOpen = !started || player.levelDone;
        // Touching ground rearms canHitBlock.
        if (player.grounded) canHitBlock = true;
        // counting makes this run once per LevelScene. The countdown scene is shared through Game,
        // so its previous scene, music, position and label are set again for this level.
        if (overlay == null && !counting) {
            counting = true;
            CountdownScene countdown = game.countdownScene;
            countdown.previousScene = this;
            countdown.music = music;
            countdown.b(camera.v() - 600f, camera.w() - 352f);
            countdown.topBackground.d(604f);
            countdown.bottomBackground.d(100f);
            countdown.countdownLabel.a(activity.getString(R.string.count_down_scene_text) + " " + levelIndex);
            // After 2 seconds CountdownIntroCallback takes over.
            countdown.a(new c.a.b.d.f.b_2(2f, false, new CountdownIntroCallback(countdown)));
            a(countdown, false, true, true);
        }
        // Before the start, and after death or the flag, no fall or flag check runs.
        if (!started || player.dead || player.levelDone) return;
        // A fall counts once the player's p drops below minus its v_2. It costs a life and takes
        // the fell path.
        if (player.p < -player.v_2) killPlayer(true, true);
        else if (flag != null && player.o_2 >= flag.o_2) {
            // levelDone also blocks shooting, hurting and killing. The controls move to -1000, and
            // the flag rises 200 over 1 second before RiseActionListener runs.
            player.stop();
            player.levelDone = true;
            controlsLayer.d(-1000f);
            if (music != null) music.e();
            flag.a(new c.a.c.d.l(1f, flag.p, flag.p + 200f, new RiseActionListener(player, this)));
        }
    }

    private void shoot() {
        // A shot needs ammunition and a started level with a living player who has not reached the
        // flag.
        if (bullets <= 0 || !started || player.dead || player.levelDone) return;
        bullets--;
        updateCoinDisplay();
        // The sign comes from player.d0: 600 per second either way, about 10 pixels in a 0.016 s
        // frame.
        final float speed = player.d0 ? -600f : 600f;
        c.a.c.h.a_2 shot = new c.a.c.h.a_2(player.o_2, player.p, game.flowerShotRegion, vbom) {
            @Override
            public void g(float dt) {
                super.g(dt);
                e(o_2 + speed * dt);
                // The loop returns at the first live, vulnerable, overlapping target, so one shot
                // deals 1 damage to at most one target.
                for (Platform target : targets)
                    if (!target.dead && !target.invulnerable && d(target)) {
                        target.hit(1);
                        c_4 = false;
                        e_2 = true;
                        return;
                    }
                // A shot that hit nothing gets e_2 set once a(camera) is true for it, just as a
                // hit sets it.
                if (a(LevelScene.this.camera)) e_2 = true;
            }
        };
        shot.a(60L);
        c(shot);
    }

    public Danger checkDanger(Player player, Platform shot, boolean touched, boolean flying) {
        // With no contact, or a dead shot, nothing happens and the result is SOMEWHATSAFE.
        if (shot.dead || !player.d(shot)) return Danger.SOMEWHATSAFE;
        // touched marks a contact already handled; then, or while the player is dead, invincible
        // or blinking, nothing happens.
        if (touched || player.dead || player.invincible || player.blinking) return Danger.SAFE;
        hurtPlayer();
        // Only flying shots explode on contact.
        if (flying) shot.explode();
        return Danger.INDANGER;
    }

    /** An enemy touched the player: small, it dies; powered, it shrinks and blinks. */
    public void hurtPlayer() {
        // Does nothing while the player is dead, invincible, blinking or past the flag, so
        // repeated overlaps during blinking cost nothing.
        if (player.dead || player.invincible || player.blinking || player.levelDone) return;
        // At power 0 the music stops and a life goes with the jump-out animation; otherwise one
        // power level goes and the player blinks for 8.
        if (player.powerLevel == 0) {
            if (music != null) music.e();
            killPlayer(true, false);
        } else {
            shrinkPlayer();
            player.blinkFor(8);
        }
    }

    public void shrinkPlayer() {
        player.powerLevel--;
        player.restoreAnimation();
        if (game.hitSound != null) game.hitSound.g();
        updateHealthDisplay();
    }

    /**
     * The player dies, losing a life when loseLife is set: a jump out of the level, or a pause when it fell. With
     * lives left it respawns at the start, else the game-over screen shows.
     */
    public void killPlayer(boolean loseLife, boolean fell) {
        // dead makes later calls return here, so a second cause during the same death costs no
        // second life.
        if (player.dead || player.levelDone) return;
        player.dead = player.dying = true;
        player.stop();
        controlsLayer.c_4 = false;
        if (music != null) music.e();
        if (game.killSound != null) game.killSound.g();
        // Lives are checked after the decrement: from 1 the count drops to 0 and the game-over
        // listener is chosen.
        if (loseLife) player.lives--;
        updateHealthDisplay();
        c.a.c.d.h.a_2 next = player.lives > 0 ? player.new RespawnListener(startX, startY, -64f, width) : new c.a.c.d.h.a_2() {
            @Override
            public void a(c.a.h.i.g modifier, Object item) {
                // menuOpen keeps the back key from pausing under the game-over overlay.
                hud.menuOpen = true;
                game.activity.setLevelEnded(true);
                LevelEndScene over = new LevelEndScene(LevelScene.this);
                over.b(camera.v() - 600f, camera.w() - 352f);
                over.c(new c.a.c.i.b_2(600f, 420f, game.font, "Game over", vbom));
                RetryButton retry = new RetryButton(over, 600f, 250f, game.restartButtonRegion, vbom);
                over.c(retry);
                over.c0.add(retry);
                over.c(true);
                LevelScene.this.a(over, false, true, true);
            }
        };
        // A fall waits 1 second before the listener runs. Otherwise the player rises 120 in 0.4 s
        // and then drops to -100 over 1 second.
        player.a(fell ? new c.a.c.d.c_2(1f, next) : new c.a.c.d.r(new c.a.c.d.l(0.4f, player.p, player.p + 120f), new c.a.c.d.l(1f, player.p + 120f, -100f, next)));
    }

    public void addScore(int points) {
        score += points;
        updateCoinDisplay();
    }

    public void addGold(int gold) {
        coins += gold;
        updateCoinDisplay();
    }

    public void updateCoinDisplay() {
        status.a("Score " + score + "   " + activity.getString(R.string.coins) + " " + coins + "   Lives " + player.lives + "   Power " + player.powerLevel + "   Shots " + bullets);
    }

    public void updateHealthDisplay() {
        updateCoinDisplay();
    }

    /** Takes a block or platform out of the level; its bodies were already switched off. */
    public void removeEntity(BodyEntity entity, boolean keepGrid) {
        entity.c_4 = false;
        // The grid cell is cleared only when it still holds this entity; keepGrid leaves it in
        // place.
        if (!keepGrid && blockGrid[entity.tileY][entity.tileX] == entity) blockGrid[entity.tileY][entity.tileX] = null;
    }

    /** For the next ms milliseconds a child scene (the result screen) waits before it is set. */
    public void setDelay(int ms) {
        delay = ms;
    }

    @Override
    public void a(final c.a.c.f.e child, final boolean modalDraw, final boolean modalUpdate, final boolean modalTouch) {
        // Every child scene of the level comes through here, including the intro, countdown,
        // pause, result and game-over screens. With no delay the child is set at once.
        if (delay <= 0) {
            super.a(child, modalDraw, modalUpdate, modalTouch);
            return;
        }
        // delay is read now: 1500 waits 1.5 s before the child is set, even if delay changes
        // meanwhile.
        a(new c.a.b.d.f.b_2(delay / 1000f, false, new c.a.b.d.f.a_2() {
            @Override
            public void a(c.a.b.d.f.b_2 timer) {
                LevelScene.super.a(child, modalDraw, modalUpdate, modalTouch);
            }
        }));
    }

    /** At the start and on a buy in the level's store: spends the counts of the coin items, each giving what its pickup gives. */
    public void useStoreItems() {
        // Missing keys count as 0, so a level with nothing bought changes nothing.
        int mushroom = storePrefs.getInt("mushroom", 0), flower = storePrefs.getInt("flower", 0), star = storePrefs.getInt("star", 0);
        player.addHealth(mushroom);
        // Each flower gives 5 shots, so 2 flowers add 10. Each star adds 50 energy, and mushrooms
        // go to addHealth as a count.
        bullets += flower * 5;
        if (star > 0) player.addEnergy(star * 50);
        // Any hidden_block makes every grid block visible, which also stops
        // LevelQuestionContact.hit from counting those blocks as hidden finds.
        if (storePrefs.getInt("hidden_block", 0) > 0)
            for (BodyEntity[] row : blockGrid)
                for (BodyEntity block : row)
                    if (block != null) block.c_4 = true;
        // All four keys are removed after use, so each purchase is applied once, whether at level
        // start or from BuyButton.
        storePrefs.edit().remove("mushroom").remove("flower").remove("star").remove("hidden_block").commit();
    }

    /**
     * Writes the same coin key that LevelEndScene.show writes.
     */
    public void save() {
        coinsPrefs.edit().putInt("coinsCollectedGP", coins).commit();
    }

    public void resume() {
        // Music resumes only for a started, unpaused level with a living player and no store open.
        if (started && !paused && !player.dead && !game.storeOpen && music != null) music.f();
    }

    /** Before the level is left or restarted: its music stops and Game lets go of it. */
    public void reset() {
        if (music != null) music.e();
        game.releaseWorld();
    }

    @Override
    public void onEnter() {
        // Runs from the Scene constructor, before any LevelScene field is set, so it touches only
        // the inherited game.
        game.currentScene = this;
    }

    /** The back key, like the pause button, pauses a running level; over the store it does nothing. */
    @Override
    public void onBackKeyPressed() {
        // No pause while menuOpen is set by the intro, the flag or game over, while already
        // paused, or over the store.
        if (hud.menuOpen || paused || game.storeOpen) return;
        controlsLayer.d(-1000f);
        a(new PauseScene(engine, activity, camera, this, vertexBufferObjectManager, levelData, levelIndex), false, true, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    @Override
    public void onPause() {
        if (music != null) music.e();
    }

    @Override
    public void onQuit() {
        // The world comes from the level: level 21 gives world 1.
        game.selectedWorld = (levelIndex - 1) / 20;
        reset();
        SceneManager.INSTANCE.showLevelSelectTransition(engine);
    }

    /**
     * A block: empty (one map property) it breaks under a powered player, else it holds property 2's item. Type "h"
     * (property 1) hides it until its first hit. A "health" block puts a HealthPickup on its top, a "door" block
     * raises a door to the exit.
     */
    public class LevelQuestionContact extends QuestionBlock {
        public final LevelScene level = LevelScene.this;
        public final c.a.d.b.TMXObject mapObject;
        public final float restY;
        public final boolean multiCoin;
        public boolean spent, coinGiven, disabled;

        public LevelQuestionContact(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world, FixtureDef fixtureDef, c.a.d.b.TMXObject mapObject) {
            super(x, y, region, vbom, world, fixtureDef);
            this.mapObject = mapObject;
            restY = p;
            // More than two map properties marks a multi-coin block, worth 500 in maxScore.
            multiCoin = mapObject.f.size() > 2;
            // hitCount cycles with the world: level 45 is world 2, giving hitCount 2 and f0 6;
            // world 3 wraps back to 0.
            hitCount = (levelIndex - 1) / 20 % 3;
            f0 = hitCount * 3;
            // A property 0 of "h" starts the block hidden, with c_4 false.
            c_4 = !mapObject.f.get(0).c.equals("h");
        }

        @Override
        public void hit(boolean doReset) {
            // The first hit of a hidden block shows it and counts one hidden find; later hits do
            // not.
            if (!c_4) {
                c_4 = true;
                hiddenBlocksFound++;
            }
            super.hit(doReset);
            String content = mapObject.f.size() > 1 ? mapObject.f.get(1).c : "";
            // The health item goes on the item layer at the block's top edge, p + v_2.
            if (content.equals("health")) itemLayer.c(new HealthPickup(this, o_2, p + v_2, game.bstarRegion, vbom));
            else if (content.equals("door")) {
                c.a.c.h.d_2 door = new c.a.c.h.d_2(o_2, p, game.castleFinishRegion, vbom);
                // The door rises by half the sum of the two heights over 1 second, then
                // StartListener takes over.
                door.a(new c.a.c.d.l(1f, p, p + (v_2 + door.v_2) / 2f, new StartListener(this, door)));
                LevelScene.this.c(door);
            }
        }
    }

    /** A platform that crumbles after the player has landed on it three times. */
    public class LevelCountdownContact extends CountdownPlatform {
        public final LevelScene level = LevelScene.this;

        public LevelCountdownContact(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
            super(x, y, region, vbom, world, fixtureDef);
        }

        /** Still in the level: a landing can start the next step of the countdown. */
        public boolean x() {
            return c_4;
        }
    }

    public class ZigzagSensor extends ZigzagPlatform {
        /**
         * previousX is written after super.g, so while super.g runs it still holds the previous
         * frame's x.
         */
        public float previousX;
        public boolean idle;

        public ZigzagSensor(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world, FixtureDef fixtureDef, c.a.b.c.a_2 camera, Player player, int level) {
            super(x, y, region, vbom, world, BodyType.KinematicBody, fixtureDef, camera, 0, player, 0f, level);
            previousX = o_2;
        }

        @Override
        protected Player scenePlayer() {
            return player;
        }

        @Override
        public void g(float dt) {
            super.g(dt);
            previousX = o_2;
        }
    }

    public class LoopSensor extends LoopPlatform {
        public float previousX;

        public LoopSensor(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world, FixtureDef fixtureDef, c.a.b.c.a_2 camera, Player player, int level) {
            super(x, y, region, vbom, world, BodyType.KinematicBody, fixtureDef, camera, 0, player, 0f, LevelScene.this, level);
            previousX = o_2;
        }

        @Override
        protected Player scenePlayer() {
            return owner;
        }

        @Override
        public void g(float dt) {
            super.g(dt);
            // As in ZigzagSensor, previousX lags one frame while super.g runs.
            previousX = o_2;
        }
    }

    public class SceneBoss extends Boss {
        public final LevelScene scene = LevelScene.this;

        public SceneBoss(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world, FixtureDef fixtureDef, c.a.b.c.a_2 camera, Player player, int boss) {
            super(x, y, region, vbom, world, fixtureDef, camera, player, boss);
        }
    }

    /** A platform that shakes under the player and then drops through the level. */
    public class FallingPlatform extends PlatformSprite {
        public final LevelScene level = LevelScene.this;
        public final Body body;
        public final c.a.c.h.b_2 vibrator = m0;
        public boolean shaking;
        public float startPosition = -99f;

        public FallingPlatform(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world) {
            super(x, y, region, vbom);
            // Static body on category 1 like ground(), but with 2, the player category, where
            // ground() has -1.
            body = a.b.k.v.a(world, this, BodyType.StaticBody, a.b.k.v.a(1f, 0f, 0f, false, (short) 1, (short) 2, (short) 0));
            body.setUserData("ground");
            world.b.add(new c.a.d.a.a.b_2(this, body, true, false));
            // A 0.1 s timer runs ProximityTrigger, which is given this platform for both
            // arguments.
            a(new c.a.b.d.f.b_2(0.1f, true, new ProximityTrigger(this, this)));
        }

        @Override
        public void g(float dt) {
            super.g(dt);
            // Once the platform has dropped below -200, its body is switched off and e_2 is set,
            // as a finished shot sets it.
            if (p > -200f) return;
            body.setActive(false);
            e_2 = true;
        }
    }

    public class DoorContact {
        public final LevelScene level = LevelScene.this;

        /** Once the door's opening delay ends, watches for the player going through it. */
        public class DoorListener implements c.a.c.d.h.a_2 {
            public final DoorContact outer = DoorContact.this;
            public final c.a.c.h.d_2 sprite;

            public DoorListener(c.a.c.h.d_2 sprite) {
                this.sprite = sprite;
            }

            @Override
            public void a(c.a.h.i.g modifier, Object item) {
                sprite.a(new LaunchWatcher(this));
            }
        }
    }

    public class GateContact {
        public final LevelScene level = LevelScene.this;

        /** Once the gate's opening delay ends, watches for the player going through it. */
        public class GateListener implements c.a.c.d.h.a_2 {
            public final GateContact outer = GateContact.this;
            public final c.a.c.h.d_2 sprite;

            public GateListener(c.a.c.h.d_2 sprite) {
                this.sprite = sprite;
            }

            @Override
            public void a(c.a.h.i.g modifier, Object item) {
                sprite.a(new TimerWatcher(this));
            }
        }
    }
}
