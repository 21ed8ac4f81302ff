/*
 * Plays level 1 through the real menus and touch controls and checks map loading, the intro and
 * countdown, running, jumping, ducking, shooting, the stores, losing lives, game over and the
 * pause menu. open and play are the shared route into a level, which LevelEndTest uses too: wait
 * out the splash, tap through level select to a level button, then for play tap Play and sit
 * through the countdown. Most asserts read LevelScene and Player fields after simulated time has
 * passed.
 */
package com.mimenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import app.game.level.CountdownScene;
import app.game.level.LevelEndScene;
import app.game.level.LevelScene;
import app.game.level.LevelSelectScene;
import app.game.level.RetryButton;
import app.game.level.StoreScene;
import app.game.scenes.PauseScene;
import app.platforms.Player;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import game.scene.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 1 (assets/levels/level1.tmx): ground from x 128 to 1600 (a pit left of it), start at x 224, flag at x 1216. */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
	/**
	 * Tap x positions of the left, right, jump and down controls and the y of the bottom row they
	 * sit on; at JUMP's x, y 464 fires a shot instead.
	 */
	static final int LEFT = 110, RIGHT = 250, JUMP = 1100, DOWN = 960, BOTTOM = 604;

	/** Menu, level select, the level's button: the level under its intro overlay. */
	static LevelScene open(GameDriver game, float x, float y) {
		// 2.2 s covers the splash, (600, 574) leads from the menu to level select, and the last
		// tap picks the level at (x, y), with (300, 114) giving level 1.
		game.waitSeconds(2.2);
		game.tap(600, 574);
		game.waitSeconds(1);
		game.tap(x, y);
		game.waitSeconds(1);
		return (LevelScene) game.scene();
	}

	/** Play on the intro overlay, then the countdown. */
	static LevelScene play(GameDriver game, float x, float y) {
		LevelScene level = open(game, x, y);
		game.tap(600, 404);
		// The countdown has not started the level after 1 s but has after 3.5 s.
		game.waitSeconds(3.5);
		return level;
	}

	@Test
	public void theLevelIsBuiltFromItsMapAndPlayThenTheCountdownStartIt() {
		GameDriver game = new GameDriver();
		LevelScene level = open(game, 300, 114);
		assertSame(level, Game.instance.level);
		assertEquals(1600, level.width, 0);
		assertEquals(224, level.player.o_2, 0);
		assertEquals(1216, level.flag.o_2, 0);
		Array<Body> bodies = new Array<>();
		level.physicsWorld.mWorld.getBodies(bodies);
		boolean ground = false;
		// The ground is recognised by user data "ground" and a body position within 0.01 of (27,
		// 1).
		for (Body body : bodies)
			ground |= "ground".equals(body.getUserData()) && body.getPosition().epsilonEquals(27, 1, 0.01f);
		assertTrue(ground);
		assertTrue(level.mChildScene instanceof LevelEndScene);
		assertTrue(game.screen().contains("area app.game.level.PlayButton at (600, 300)"));
		// Under the intro overlay the HUD's p is -5000, and it returns to 0 once the countdown
		// ends.
		assertEquals(-5000, level.hud.p, 0);

		game.tap(600, 404);
		CountdownScene countdown = (CountdownScene) level.mChildScene;
		assertEquals("Level 1", countdown.countdownLabel.mText);
		game.waitSeconds(1);
		assertFalse(level.started);
		game.waitSeconds(2.5);
		assertTrue(level.started);
		assertNull(level.mChildScene);
		assertEquals(804, countdown.topBackground.p, 0);
		assertEquals(0, level.hud.p, 0);
		assertTrue(game.screen().contains("text \"Score 0   Coins: 0   Lives 3   Power 0   Shots 5\""));
		assertTrue(level.player.grounded);
		assertEquals(109, level.player.p, 1);
	}

	@Test
	public void controlsRunJumpDuckShootAndOpenTheStoresAndTheHudFollows() {
		GameDriver game = new GameDriver();
		LevelScene level = play(game, 300, 114);
		Player player = level.player;
		game.touch(MotionEvent.ACTION_DOWN, RIGHT, BOTTOM);
		game.waitSeconds(3);
		assertTrue(player.running);
		assertEquals(1, player.animationState);
		assertEquals(6, player.body.getLinearVelocity().x, 0.01);
		// Speed 6 for 3 s at 32 scene units per physics unit covers about 3 * 192 = 576, so o_2
		// ends near 800 (within 20), and the camera's v() stays within 4 of it.
		assertEquals(224 + 3 * 192, player.o_2, 20);
		assertEquals(player.o_2, game.activity.b_4.mCamera.v(), 4);
		game.touch(MotionEvent.ACTION_UP, RIGHT, BOTTOM);
		game.waitSeconds(0.2);
		assertFalse(player.running);
		float x = player.o_2;

		game.tap(JUMP, BOTTOM);
		// The jump starts within the tap itself. A second tap 0.4 s later, while airborne, must
		// leave the upward velocity lower than before, so there is no double jump, and the player
		// lands back at p 109 on the same o_2.
		assertTrue(player.p > 150);
		assertEquals(2, player.animationState);
		game.waitSeconds(0.4);
		float vy = player.body.getLinearVelocity().y;
		game.tap(JUMP, BOTTOM);
		assertTrue(player.body.getLinearVelocity().y < vy);
		game.waitSeconds(1);
		assertTrue(player.grounded);
		assertEquals(109, player.p, 1);
		assertEquals(x, player.o_2, 1);

		// Holding down sets animationState and f0 to 3, and releasing it returns animationState to
		// 0.
		game.touch(MotionEvent.ACTION_DOWN, DOWN, BOTTOM);
		game.waitSeconds(0.2);
		assertEquals(3, player.animationState);
		assertEquals(3, player.f0);
		game.touch(MotionEvent.ACTION_UP, DOWN, BOTTOM);
		game.waitSeconds(0.2);
		assertEquals(0, player.animationState);

		// Each shot adds one child to the level. Bullets start at 5, so the sixth tap adds nothing
		// and leaves bullets at 0, and 2 s later the first bullet, at index shots, has e_2 set.
		int shots = level.mChildren.size();
		for (int i = 0; i < 5; i++)
			game.tap(JUMP, 464);
		assertEquals(shots + 5, level.mChildren.size());
		game.tap(JUMP, 464);
		assertEquals(0, level.bullets);
		assertEquals(shots + 5, level.mChildren.size());
		game.waitSeconds(2);
		assertTrue(((c.a.c.a_2) level.mChildren.get(shots)).e_2);

		level.addScore(250);
		level.addGold(100);
		assertTrue(game.screen().contains("text \"Score 250   Coins: 100   Lives 3   Power 0   Shots 0\""));
		// With the 100 coins added above, the purchase of "flower" through the activity's listener
		// must bring the saved coin count to 5100.
		game.activity.purchaseListener.onIabPurchaseFinished(new billing.IabResult(0, "OK"), new billing.Purchase("flower"));
		assertEquals(5100, game.activity.getSharedPreferences("play_games", 0).getInt("coinsCollectedGP", 0));

		// The taps at (60, 54) and (180, 54) open the store with hideHidden false and true. While
		// the store is open the HUD's p is -5000, opening it stores storeClicked, and (600, 619)
		// closes it.
		game.tap(60, 54);
		assertFalse(((StoreScene) level.mChildScene).hideHidden);
		assertEquals(-5000, level.hud.p, 0);
		assertTrue(game.activity.getSharedPreferences("in_app_billing_prefs", 0).getBoolean("storeClicked", false));
		game.tap(600, 619);
		assertNull(level.mChildScene);
		assertEquals(0, level.hud.p, 0);
		game.tap(180, 54);
		assertTrue(((StoreScene) level.mChildScene).hideHidden);
	}

	@Test
	public void heldAgainstAWallInTheAirTheJumpButtonDoesNotJumpAgain() {
		// On BlocksTest level 10, holding left and then jumping leaves the player at o_2 26. A
		// jump tap there must not send it upward, and it lands at p 109 within a second.
		GameDriver game = BlocksTest.play(10);
		Player player = BlocksTest.level().player;
		game.touch(MotionEvent.ACTION_DOWN, LEFT, BOTTOM);
		game.waitSeconds(0.6);
		game.tap(JUMP, BOTTOM);
		game.waitSeconds(0.8);
		assertEquals(26, player.o_2, 1);
		game.tap(JUMP, BOTTOM);
		assertTrue(player.body.getLinearVelocity().y < 0);
		game.waitSeconds(1);
		game.touch(MotionEvent.ACTION_UP, LEFT, BOTTOM);
		assertTrue(player.grounded);
		assertEquals(109, player.p, 1);
	}

	@Test
	public void aPitOrAnEnemyCostsALifeAndTheLastLifeEndsInGameOverWithRetry() {
		GameDriver game = new GameDriver();
		LevelScene level = play(game, 300, 114);
		Player player = level.player;
		// Holding left for 1 s walks the player into the pit and costs a life. The controls layer
		// is hidden while the player is dead, and after 3 s the player is back at 224, grounded.
		game.hold(LEFT, BOTTOM, 1);
		game.waitSeconds(0.5);
		assertTrue(player.dead);
		assertEquals(2, player.lives);
		assertFalse(level.controlsLayer.c_4);
		game.waitSeconds(3);
		assertFalse(player.dead);
		assertTrue(level.controlsLayer.c_4);
		assertEquals(224, player.o_2, 1);
		assertTrue(player.grounded);
		assertTrue(game.screen().contains("Lives 2"));

		// After addHealth(1), one hurt only brings powerLevel to 0 and starts blinking; 2.5 s
		// later the blinking is over, so the next hurt kills and leaves 1 life.
		player.addHealth(1);
		level.hurtPlayer();
		assertEquals(0, player.powerLevel);
		assertFalse(player.dead);
		assertTrue(player.blinking);
		game.waitSeconds(2.5);
		level.hurtPlayer();
		assertTrue(player.dead);
		assertEquals(1, player.lives);
		game.waitSeconds(3);
		// The pit takes the last life, the level ends on a "Game over" screen whose first touch
		// area is a RetryButton, and (600, 454) builds level 1 again as a new scene with 3 lives.
		game.hold(LEFT, BOTTOM, 1);
		game.waitSeconds(2);
		assertEquals(0, player.lives);
		assertTrue(Game.instance.levelEnded);
		LevelEndScene over = (LevelEndScene) level.mChildScene;
		assertTrue(game.screen().contains("text \"Game over\""));
		assertTrue(over.c0.get(0) instanceof RetryButton);
		game.tap(600, 454);
		game.waitSeconds(0.5);
		LevelScene again = (LevelScene) game.scene();
		assertNotSame(level, again);
		assertEquals(1, again.levelId);
		assertEquals(3, again.player.lives);
	}

	@Test
	public void pauseAndBackKeyOpenThePauseMenuWhoseButtonsResumeRestartAndSelectLevel() {
		GameDriver game = new GameDriver();
		LevelScene level = play(game, 300, 114);
		assertTrue(level.music.e.isPlaying());
		// Pausing the activity opens the pause menu, sets paused and moves the controls layer to p
		// -1000. Resuming the activity keeps the menu open and the music stopped until (600, 224)
		// is tapped.
		game.controller.pause();
		assertTrue(level.mChildScene instanceof PauseScene);
		assertTrue(level.paused);
		assertEquals(-1000, level.controlsLayer.p, 0);
		game.controller.resume();
		game.waitSeconds(0.5);
		assertTrue(level.mChildScene instanceof PauseScene);
		assertFalse(level.music.e.isPlaying());
		game.tap(600, 224);
		assertNull(level.mChildScene);
		assertFalse(level.paused);
		assertEquals(0, level.controlsLayer.p, 0);
		assertTrue(level.music.e.isPlaying());

		// The back key opens the same menu, and (600, 354) restarts into a new LevelScene that
		// becomes Game.instance.level.
		game.back();
		assertTrue(level.mChildScene instanceof PauseScene);
		game.tap(600, 354);
		game.waitSeconds(0.5);
		LevelScene again = (LevelScene) game.scene();
		assertNotSame(level, again);
		assertSame(again, Game.instance.level);

		game.tap(600, 404);
		game.waitSeconds(3.5);
		// (1140, 54) opens the pause menu during play. (600, 484) clears Game.instance.level and
		// stops the music straight away, and level select follows within 0.5 s.
		game.tap(1140, 54);
		assertTrue(again.mChildScene instanceof PauseScene);
		game.tap(600, 484);
		assertNull(Game.instance.level);
		assertFalse(again.music.e.isPlaying());
		game.waitSeconds(0.5);
		assertTrue(game.scene() instanceof LevelSelectScene);
	}
}
