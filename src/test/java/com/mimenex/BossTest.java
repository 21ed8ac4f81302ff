/*
 * Robolectric tests of castle levels 10, 30, 60, 70 and 80. They cover a boss killed by five
 * shots, the boss atlas rebuilt on each castle entry, the moves and projectiles of later bosses,
 * and the end of the game with its achievements, saved points and the congratulation dialog on the
 * next menu visit. Levels open through BlocksTest's helpers, and shootBoss fires five taps at the
 * shot button and then waits two seconds.
 */
package com.mimenex;

import static com.mimenex.BlocksTest.find;
import static com.mimenex.BlocksTest.level;
import static com.mimenex.BlocksTest.place;
import static com.mimenex.BlocksTest.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import app.game.hud.MastermindHUD;
import app.game.hud.MastermindMenuButton;
import app.game.level.LevelEndScene;
import app.game.level.LevelScene;
import app.game.objects.entity.Projectile;
import com.google.android.gms.games.Games;
import com.superjungleworld.adventureplatformsmasher.castle.R;
import game.scene.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BossTest {
	static LevelScene.SceneBoss shootBoss(GameDriver game) {
		// Found before the shots and returned afterwards, so the caller checks the object that was
		// hit.
		LevelScene.SceneBoss boss = find(level(), LevelScene.SceneBoss.class);
		for (int i = 0; i < 5; i++) {
			// The shot button, tapped every 0.1 s.
			game.tap(1100, 464);
			game.waitSeconds(0.1);
		}
		game.waitSeconds(2);
		return boss;
	}

	@Test
	public void firstBossChargesTakesFiveShotsAndItsDeathUnlocksTheNextWorld() {
		GameDriver game = play(10);
		LevelScene level = level();
		LevelScene.SceneBoss boss = find(level, LevelScene.SceneBoss.class);
		assertEquals(1, boss.boss);
		game.waitSeconds(0.1);
		LevelScene.SceneBoss killed = shootBoss(game);
		assertEquals(7, killed.attackDuration);
		assertTrue(killed.dead);
		assertTrue(level.bossDead);
		assertTrue(level.completed);
		assertTrue(level.player.levelDone);
		// world_unlocked1 is the flag for world index 1, the one after world 0.
		assertTrue(game.activity.getSharedPreferences("levels", 0).getBoolean("world_unlocked1", false));
		assertTrue(Games.Achievements.unlocked.contains(game.activity.getString(R.string.achievement_1st_boss_killed)));
		assertTrue(Games.Achievements.unlocked.contains(game.activity.getString(R.string.achievement_world_2_unlocked)));
		// After seven more seconds the level's child scene must be the LevelEndScene.
		game.waitSeconds(7);
		assertTrue(game.scene().mChildScene instanceof LevelEndScene);
		assertTrue(game.screen().contains("Enemies 1  Blocks 0  Hidden 0"));
	}

	@Test
	public void castleEntryPacksItsBossIntoAFreshAtlas() {
		GameDriver game = play(10);
		c.a.f.c.h.c.c_2 atlas = Game.instance.bossAtlas;
		// The boss region takes 960 x 384 of the fresh atlas.
		assertEquals(960 * 384, atlas.mUsedArea, 0);
		game.back();
		// Taps count y down from the top, so 484 meets the third pause button, level select, which
		// sits 132 px below the centre (220 against 352).
		game.tap(600, 484);
		game.waitSeconds(1);
		// By play's layout, (900, 264) is level button index 9, level 10.
		game.tap(900, 264);
		game.waitSeconds(2);
		assertEquals(10, level().levelIndex);
		// Re-entry replaced the atlas object instead of reusing it.
		assertTrue(atlas != Game.instance.bossAtlas);
		assertEquals(960 * 384, Game.instance.bossAtlas.mUsedArea, 0);
	}

	static int count(Class<?> type) {
		int n = 0;
		for (Object child : level().mChildren)
			if (type.isInstance(child))
				n++;
		return n;
	}

	@Test
	public void laterBossesJumpSweepAndThrowBonesOnTheirTimers() {
		GameDriver game = play(30);
		LevelScene.SceneBoss boss = find(level(), LevelScene.SceneBoss.class);
		assertEquals(3, boss.boss);
		float top = 0;
		for (int i = 0; i < 40; i++) {
			game.waitSeconds(0.1);
			// Keeps the highest p over four seconds.
			top = Math.max(top, boss.p);
		}
		assertTrue(top > 250);

		// The old driver's controller is paused before play starts a new one.
		game.controller.pause();
		game = play(60);
		boss = find(level(), LevelScene.SceneBoss.class);
		float left = boss.o_2;
		for (int i = 0; i < 70; i++) {
			game.waitSeconds(0.1);
			left = Math.min(left, boss.o_2);
		}
		// Within 5 of 260, that is 700 left of 960.
		assertEquals(960 - 700, left, 5);

		game.controller.pause();
		game = play(70);
		game.waitSeconds(2.7);
		// Level 70 has one projectile after 2.7 s.
		assertEquals(1, count(Projectile.class));
		game.controller.pause();
		game = play(80);
		game.waitSeconds(5);
		// Level 80 has three projectiles after 5 s.
		assertEquals(3, count(Projectile.class));
	}

	@Test
	public void lastBossEndsTheGameOnTheFinalScreenAndTheMenuCongratulatesOnTheNextEntry() {
		GameDriver game = play(80);
		LevelScene level = level();
		LevelScene.SceneBoss boss = shootBoss(game);
		assertEquals(8, boss.boss);
		assertTrue(Game.instance.gameFinished);
		MastermindHUD hud = find(level, MastermindHUD.class);
		assertNotNull(hud);
		assertTrue(Games.Achievements.unlocked.contains(game.activity.getString(R.string.achievement_game_finished)));
		assertTrue(Games.Achievements.unlocked.contains(game.activity.getString(R.string.achievement_8th_boss_killed)));
		SharedPreferences prefs = game.activity.getSharedPreferences("levels", 0);
		// play wrote 19 records for world 3, so a 20th means level 80 was saved on the boss's
		// death.
		assertEquals(20, prefs.getString("points3", "").split(";").length);
		assertEquals(1, game.activity.getSharedPreferences("play_games", 0).getInt("enemiesKilledGP", 0));
		MastermindMenuButton menu = find(hud, MastermindMenuButton.class);
		// Converts scene coordinates to screen ones: x from the camera's left edge, y down from
		// its top.
		game.tap(menu.sceneX() - level.camera.mXMin, level.camera.mYMax - menu.sceneY());
		game.waitSeconds(1);
		game.back();
		game.waitSeconds(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		// The dialog on the next menu visit must carry this title and the game_finished string as
		// its message.
		assertEquals("Congrats!", shadowOf(dialog).getTitle());
		assertEquals(game.activity.getString(R.string.game_finished), shadowOf(dialog).getMessage());
	}
}
