/*
 * Checks how level 1 ends: the run to the flag, the score and saved records, the end screen's
 * stars and buttons, and the way on to the next level and back to level select. Records are read
 * from the app's SharedPreferences, and the GameDriver constructor leaves those files alone, so a
 * test can seed a value before the game starts, as the first test does with coinsCollectedGP.
 */
package com.mimenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import app.game.level.LevelButton;
import app.game.level.LevelEndScene;
import app.game.level.LevelScene;
import app.game.level.LevelSelectScene;
import app.game.level.StoreScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {
	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	/**
	 * Matches the exact class c.a.c.h.e and exact float equality of o_2 and p; returns null when
	 * no child matches.
	 */
	static c.a.c.h.e stars(c.a.c.a_2 parent, float x, float y) {
		for (Object child : parent.mChildren)
			if (child.getClass() == c.a.c.h.e.class && ((c.a.c.h.e) child).o_2 == x && ((c.a.c.h.e) child).p == y)
				return (c.a.c.h.e) child;
		return null;
	}

	@Test
	public void reachingTheFlagEndsTheLevelOnItsEndScreenWithRecordStarsAndButtons() {
		// Seeded to 40 so that the check further down shows finishing the level leaves the saved
		// coin count at 40.
		prefs("play_games").edit().putInt("coinsCollectedGP", 40).commit();
		GameDriver game = new GameDriver();
		LevelScene level = LevelPlayTest.play(game, 300, 114);
		// Holding right for 6 s runs the player from the start to the flag, after which the
		// camera's v() stands at 1000.
		game.touch(MotionEvent.ACTION_DOWN, LevelPlayTest.RIGHT, LevelPlayTest.BOTTOM);
		game.waitSeconds(6);
		game.touch(MotionEvent.ACTION_UP, LevelPlayTest.RIGHT, LevelPlayTest.BOTTOM);
		assertTrue(level.player.levelDone);
		assertEquals(1000, game.activity.b_4.mCamera.v(), 0);
		game.waitSeconds(2);
		// points0 keeps the record as score and stars, "1500,3;".
		assertEquals(1500, level.score);
		assertEquals("1500,3;", prefs("levels").getString("points0", ""));
		assertEquals(40, prefs("play_games").getInt("coinsCollectedGP", 0));
		assertEquals(5, prefs("levels").getInt("bullets", 0));
		// The end screen is delayed: 2 s after the flag there is still no child scene, and 2 s
		// later the LevelEndScene is there, the same object as introHud.
		assertNull(level.mChildScene);
		game.waitSeconds(2);
		LevelEndScene end = (LevelEndScene) level.mChildScene;
		assertSame(level.introHud, end);
		assertTrue(game.screen().contains("text \"Score 1500\""));
		assertEquals(2, stars(end, 600, 560).f0);
		assertEquals(5, end.c0.size());

		ShadowActivity activity = shadowOf(game.activity);
		game.tap(100, 624);
		assertEquals(1234567, activity.getNextStartedActivityForResult().requestCode);
		game.tap(1100, 624);
		assertEquals(123456, activity.getNextStartedActivityForResult().requestCode);
		// (600, 554) opens the store with item 0 selected, and (600, 619) closes it again, the
		// same close point LevelPlayTest uses.
		game.tap(600, 554);
		assertEquals(0, ((StoreScene) end.mChildScene).selectedIndex);
		game.tap(600, 619);
		assertNull(end.mChildScene);

		game.tap(800, 554);
		game.waitSeconds(1);
		LevelScene next = (LevelScene) game.scene();
		assertEquals(2, next.levelId);
		// On level 2: Play, the countdown, the back key for the pause menu, then (600, 484) to
		// level select.
		game.tap(600, 404);
		game.waitSeconds(3.5);
		game.back();
		game.tap(600, 484);
		game.waitSeconds(0.5);
		LevelSelectScene select = (LevelSelectScene) game.scene();
		assertEquals(2, stars(select.levelLayer, 300, 540).f0);
		// The button whose columnIndex + worldIndex * 20 + rowIndex * 5 is 1, the one for levelId
		// 2, must be a touch area of the select scene.
		for (Object child : select.levelLayer.mChildren)
			if (child instanceof LevelButton && ((LevelButton) child).columnIndex + ((LevelButton) child).worldIndex * 20 + ((LevelButton) child).rowIndex * 5 == 1)
				assertTrue(select.c0.contains(child));
		// (450, 114) opens level 2; level 1's button is at (300, 114).
		game.tap(450, 114);
		game.waitSeconds(1);
		assertEquals(2, ((LevelScene) game.scene()).levelId);
	}

	@Test
	public void starsFollowTheShareOfTheMaxScoreAndARecordStaysUntilBeaten() {
		GameDriver game = new GameDriver();
		LevelScene level = LevelPlayTest.open(game, 300, 114);
		// Each run is a level and a score against a maximum of 1000. Levels 1 to 4 share points0,
		// 21 goes to points1 and 80 to points3, twenty levels to a key. A lower score never
		// replaces a record: level 1 keeps 595 over 590 and 500. The stars come out as 1 for 595,
		// 2 for 700 and 3 for 750 or more. Ten shows with 7 coins each leave coinsCollectedGP at
		// 7, not 70.
		int[][] runs = {{1, 590}, {2, 600}, {3, 790}, {4, 800}, {1, 500}, {2, 750}, {3, 795}, {1, 595}, {21, 1000}, {80, 700}};
		for (int[] run : runs)
			new LevelEndScene(level).show(level, level.camera, run[0], run[1], 1000, 7, 0, 0, 0);
		assertEquals("595,1;750,3;795,3;800,3;", prefs("levels").getString("points0", ""));
		assertEquals("1000,3;", prefs("levels").getString("points1", ""));
		assertEquals("700,2;", prefs("levels").getString("points3", ""));
		assertEquals(7, prefs("play_games").getInt("coinsCollectedGP", 0));
		LevelEndScene last = (LevelEndScene) level.mChildScene;
		assertEquals(1, stars(last, 600, 560).f0);
		assertEquals(4, last.c0.size());
	}
}
