/*
 * Drives the level select scene through GameDriver taps, drags and waits, often after
 * storeProgress has written saved records and unlocks to shared preferences. The static helpers
 * look things up in the scene: button maps a level number to its LevelButton by grid position,
 * shown finds an entity of one class drawn at a button's x with a given y offset, isOpen
 * cross-checks two signs that a level is open, and assertWorld checks which world the layers have
 * scrolled to. open must be called on a fresh game, because its wait and tap assume the menu is
 * showing.
 */
package com.mimenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.game.level.LevelButton;
import app.game.level.LevelScene;
import app.game.level.LevelScene2;
import app.game.level.LevelSelectScene;
import app.game.level.LoadingScene;
import app.game.level.ScrollTrigger;
import game.scene.Game;
import game.scene.SceneManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	/** World 1 finished, world 2 bought with 9 records, world 3 unlocked in "levels", world 4 with a record only. */
	static void storeProgress() {
		// World keys count from 0, so points0 holds world 1: twenty records, one for each of its
		// levels, each written here as "100,3;".
		StringBuilder world1 = new StringBuilder();
		for (int i = 0; i < 20; i++)
			world1.append("100,3;");
		// commit() writes synchronously, so the values are stored before the GameDriver created
		// after this call reads them. The second world's unlock is world_unlocked1 in
		// in_app_billing_prefs, while the third world's is world_unlocked2 in "levels".
		RuntimeEnvironment.getApplication().getSharedPreferences("levels", 0).edit().putString("points0", world1.toString())
				.putString("points1", "10,1;20,2;30,3;40,0;50,3;60,3;70,3;80,3;90,3;").putBoolean("world_unlocked2", true)
				.putString("points3", "5,3;").commit();
		RuntimeEnvironment.getApplication().getSharedPreferences("in_app_billing_prefs", 0).edit()
				.putBoolean("world_unlocked1", true).commit();
	}

	/**
	 * Waits 2.2 s for the menu, then taps (600, 574), which MenuTest shows leading to level
	 * select, then waits 0.3 s for loading; the cast fails if any other scene is current.
	 */
	static LevelSelectScene open(GameDriver game) {
		game.waitSeconds(2.2);
		game.tap(600, 574);
		game.waitSeconds(0.3);
		return (LevelSelectScene) game.scene();
	}

	static LevelButton button(LevelSelectScene scene, int level) {
		for (Object child : scene.levelLayer.mChildren)
			if (child instanceof LevelButton) {
				LevelButton b = (LevelButton) child;
				// Levels number from 1, with 20 per world and 5 per row. For example worldIndex 1,
				// rowIndex 0, columnIndex 0 gives 21, and worldIndex 0, rowIndex 3, columnIndex 4
				// gives 20. Returns null when no button matches.
				if (1 + b.columnIndex + b.worldIndex * 20 + b.rowIndex * 5 == level)
					return b;
			}
		return null;
	}

	/** What the scene shows on the button of that level: an entity of exactly that class, dy above its centre. */
	static c.a.c.a_2 shown(LevelSelectScene scene, int level, Class<?> type, float dy) {
		LevelButton b = button(scene, level);
		// The class is compared exactly, so subclasses do not match, and positions use float
		// equality, so dy must equal the scene's offset exactly.
		for (Object child : scene.levelLayer.mChildren)
			if (child.getClass() == type && ((c.a.c.a_2) child).o_2 == b.o_2 && ((c.a.c.a_2) child).p == b.p + dy)
				return (c.a.c.a_2) child;
		return null;
	}

	static boolean isOpen(LevelSelectScene scene, int level) {
		// A level counts as open when its button is in c0, and the assert requires its f0 to be 2
		// exactly when it is not there, so both signs must agree.
		boolean open = scene.c0.contains(button(scene, level));
		assertEquals(open, button(scene, level).f0 != 2);
		return open;
	}

	static void assertWorld(LevelSelectScene scene, int world) {
		assertEquals(world, scene.startWorld);
		// The layer moves 1200 px per world and the background 1250 px. World 1 gives -1200 and
		// 1225; world 3 gives -3600 and -1275.
		assertEquals(-1200f * world, scene.levelLayer.o_2, 0);
		assertEquals(2475f - 1250f * world, scene.background.o_2, 0);
		// canScroll being true means no scroll is still running.
		assertTrue(scene.canScroll);
	}

	@Test
	public void levelsOpenByRecordsAndUnlocksWithStarsAndCastlesOnTheFirstUnfinishedWorldOrSelectedWorld() {
		storeProgress();
		GameDriver game = new GameDriver();
		LevelSelectScene scene = open(game);
		// Four worlds of 20 buttons each.
		assertEquals(80, scene.levelLayer.mChildren.stream().filter(child -> child instanceof LevelButton).count());
		// World index 1 is chosen because world index 0 has a record for every level.
		assertWorld(scene, 1);

		// Level 30 follows world 2's nine records (levels 21 to 29), and 41 is the first level of
		// the world unlocked in "levels".
		assertTrue(isOpen(scene, 1) && isOpen(scene, 20) && isOpen(scene, 30) && isOpen(scene, 41));
		// Levels 61 and 62 stay shut although points3 holds a record, so a record alone opens
		// nothing in a locked world; 42 shows that an unlock opens only a world's first level.
		assertFalse(isOpen(scene, 31) || isOpen(scene, 40) || isOpen(scene, 42) || isOpen(scene, 61) || isOpen(scene, 62));

		// A d_2 is shown on levels 10, 20 and 30, but not on the locked level 40 or on 21.
		for (int level : new int[] {10, 20, 30})
			assertNotNull(shown(scene, level, c.a.c.h.d_2.class, 0));
		assertNull(shown(scene, 40, c.a.c.h.d_2.class, 0));
		assertNull(shown(scene, 21, c.a.c.h.d_2.class, 0));
		assertEquals("21", ((c.a.c.i.b_2) shown(scene, 21, c.a.c.i.b_2.class, -5)).mText);

		// These are the frames for world 2's first five records, whose second values are 1, 2, 3,
		// 0 and 3: one less than the value, with 0 also giving frame 0.
		int[] frames = {0, 1, 2, 0, 2};
		for (int i = 0; i < frames.length; i++)
			assertEquals(frames[i], ((c.a.c.h.e) shown(scene, 21 + i, c.a.c.h.e.class, -50)).f0);
		// Level 29 holds the last record and level 30 has none, so no e is drawn on 30.
		assertNotNull(shown(scene, 29, c.a.c.h.e.class, -50));
		assertNull(shown(scene, 30, c.a.c.h.e.class, -50));

		game.back();
		game.waitSeconds(0.3);
		// selectedWorld overrides the saved progress for one opening and is reset to -1 once level
		// select has used it.
		Game.instance.selectedWorld = 3;
		game.tap(600, 574);
		game.waitSeconds(0.3);
		assertWorld((LevelSelectScene) game.scene(), 3);
		assertEquals(-1, Game.instance.selectedWorld);
	}

	@Test
	public void arrowsAndDragsMoveOneWorldAndNoMoveStartsWhileOneRuns() {
		GameDriver game = new GameDriver();
		LevelSelectScene scene = open(game);
		// With no stored progress the scene starts on world 0.
		assertWorld(scene, 0);

		game.tap(1120, 334);
		// The arrow tap starts a scroll, so canScroll drops at once; the drag made while it runs
		// must be ignored, as the world reached after 0.5 s shows.
		assertFalse(scene.canScroll);
		game.drag(900, 30, 500, 30);
		game.waitSeconds(0.5);
		assertWorld(scene, 1);

		game.tap(1120, 334);
		// A second arrow tap and taps on every ScrollTrigger inside the 1200 px wide screen, all
		// made before the scroll ends, still move only one world.
		for (Object child : scene.levelLayer.mChildren)
			if (child instanceof ScrollTrigger && ((ScrollTrigger) child).sceneX() > 0 && ((ScrollTrigger) child).sceneX() < 1200)
				game.tap(((ScrollTrigger) child).sceneX(), 334);
		game.waitSeconds(0.5);
		assertWorld(scene, 2);

		game.tap(80, 334);
		game.waitSeconds(0.5);
		assertWorld(scene, 1);
		game.drag(500, 30, 900, 30);
		game.waitSeconds(0.5);
		assertWorld(scene, 0);
		// A backward drag on world 0 leaves the scene on world 0.
		game.drag(500, 30, 900, 30);
		game.waitSeconds(0.5);
		assertWorld(scene, 0);
		game.drag(900, 30, 500, 30);
		game.waitSeconds(0.5);
		assertWorld(scene, 1);
	}

	@Test
	public void cornerButtonsOpenSoundSettingsAndGoBackToTheMenuAsTheBackKeyDoes() {
		GameDriver game = new GameDriver();
		LevelSelectScene scene = open(game);
		// (1080, 584) opens a child scene, and (600, 504) inside it closes it again.
		game.tap(1080, 584);
		assertNotNull(scene.mChildScene);
		game.tap(600, 504);
		assertNull(scene.mChildScene);

		game.tap(120, 584);
		// The menu is reached through LoadingScene; after the wait it is the same menuScene
		// instance that SceneManager holds.
		assertTrue(game.scene() instanceof LoadingScene);
		game.waitSeconds(0.3);
		assertSame(SceneManager.INSTANCE.menuScene, game.scene());

		open(game);
		game.back();
		game.waitSeconds(0.3);
		// The back key also returns to the menu, whose scene is a LevelScene2.
		assertTrue(game.scene() instanceof LevelScene2);
	}

	@Test
	public void anOpenLevelStopsTheMusicAndLoadsOverItsWorldWhileALockedOneDoesNothing() {
		storeProgress();
		GameDriver game = new GameDriver();
		LevelSelectScene scene = open(game);
		// With world 1 shown, this tap lands on a locked level, so the scene stays the same and
		// the menu music keeps playing.
		game.tap(450, 414);
		assertSame(scene, game.scene());
		assertTrue(Game.instance.menuMusic.e.isPlaying());

		// At -1200 px the layer puts level 21 under (300, 114). Tapping this open level stops the
		// menu music before loading starts.
		game.tap(300, 114);
		assertFalse(Game.instance.menuMusic.e.isPlaying());
		// 1225 is also the background x that assertWorld expects for world 1.
		assertEquals(1225f, ((LoadingScene) game.scene()).loadingBar.o_2, 0);
		game.waitSeconds(0.3);
		assertEquals(21, ((LevelScene) game.scene()).levelId);
	}

	@Test
	public void leavingALevelThroughThePauseMenuOpensLevelSelectOnThatLevelsWorldWhoseLevelsStartWithoutMenuMusic() {
		GameDriver game = BlocksTest.play(25);
		// Clearing world 1's records shows that the world chosen comes from the level just left
		// (level 25, world index 1) and not from saved progress.
		RuntimeEnvironment.getApplication().getSharedPreferences("levels", 0).edit().putString("points0", "").commit();
		// (1140, 54) and then (600, 484) leave the level through the pause menu.
		game.tap(1140, 54);
		game.tap(600, 484);
		game.waitSeconds(0.3);
		LevelSelectScene scene = (LevelSelectScene) game.scene();
		assertWorld(scene, 1);
		assertEquals(-1, Game.instance.selectedWorld);

		// The level still loads with backgroundMusic null, so starting a level from here must not
		// depend on that field.
		scene.backgroundMusic = null;
		game.tap(300, 114);
		game.waitSeconds(0.3);
		assertEquals(21, ((LevelScene) game.scene()).levelId);
	}
}
