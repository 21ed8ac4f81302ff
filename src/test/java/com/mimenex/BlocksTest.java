/*
 * Robolectric tests that drive the real game through GameDriver taps and waits, then check block
 * rewards on levels 1 to 7: coin and multi-coin blocks, star, diamond, vine, brick and mushroom
 * blocks, a balloon and an empty brick. play writes saved records so that the chosen level is
 * open, then walks the menus to it. place, jumpUnder and climb move the player, and find returns
 * the first child of a type. Every test depends on its level's layout, with the first block hit
 * from under x 608.
 */
package com.mimenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.game.level.DiamondItem;
import app.game.level.LevelScene;
import app.game.level.MushroomItem;
import app.game.level.StarItem;
import app.game.level.VineItem;
import app.platforms.BodyEntity;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import game.scene.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlocksTest {
	/** Opens level n as a player would: its earlier records are written, then menu Play, the level button, Play, countdown. */
	static GameDriver play(int n) {
		// Twenty levels per world; e.g. level 23 is world 1, index 2.
		int world = (n - 1) / 20, index = (n - 1) % 20;
		SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences("levels", 0).edit();
		// Earlier worlds get 20 records and the level's own world one per earlier level, e.g.
		// level 3 writes two "100,2;" entries for world 0.
		for (int w = 0; w <= world; w++)
			prefs.putString("points" + w, "100,2;".repeat(w < world ? 20 : index)).putBoolean("world_unlocked" + w, true);
		prefs.commit();
		GameDriver game = new GameDriver();
		game.waitSeconds(3);
		// The menu's Play button.
		game.tap(600, 574);
		game.waitSeconds(2);
		// Level buttons form rows of five, 150 px apart from (300, 114); e.g. index 7 taps (600,
		// 264).
		game.tap(300 + index % 5 * 150, 114 + index / 5 * 150);
		game.waitSeconds(3);
		// Play on the level's start screen, then three seconds for the countdown.
		game.tap(600, 404);
		game.waitSeconds(3);
		assertTrue(level().started);
		assertEquals(n, level().levelIndex);
		return game;
	}

	static LevelScene level() {
		return Game.instance.level;
	}

	/** Puts the player's body at scene (x, y), at rest. */
	static void place(float x, float y) {
		// Divides by 32, the same pixel-to-body scale that Player uses.
		level().player.body.setTransform(x / 32f, y / 32f, 0f);
		level().player.body.setLinearVelocity(0f, 0f);
	}

	/** From the ground under x, the jump button. */
	static void jumpUnder(GameDriver game, float x) {
		// Starts at y 110 and settles for 0.3 s before the tap.
		place(x, 110);
		game.waitSeconds(0.3);
		// The jump button's screen position.
		game.tap(1100, 604);
		game.waitSeconds(1);
	}

	/** From under a block: a step left, the jump button, and right onto the block's top. */
	static void climb(GameDriver game) {
		game.hold(LevelPlayTest.LEFT, LevelPlayTest.BOTTOM, 0.5);
		game.tap(LevelPlayTest.JUMP, LevelPlayTest.BOTTOM);
		game.hold(LevelPlayTest.RIGHT, LevelPlayTest.BOTTOM, 0.5);
		game.waitSeconds(0.5);
	}

	static <T> T find(c.a.c.a_2 parent, Class<T> type) {
		// Returns the first match in child order, or null when none is found.
		for (Object child : parent.mChildren)
			if (type.isInstance(child))
				return type.cast(child);
		return null;
	}

	@Test
	public void coinBlockPaysOneCoinOnce() {
		GameDriver game = play(1);
		LevelScene level = level();
		jumpUnder(game, 608);
		assertEquals(1, level.coins);
		// One coin scores 50.
		assertEquals(50, level.score);
		assertTrue(game.screen().contains("Score 50   Coins: 1"));
		// A second hit on the emptied block pays nothing more.
		jumpUnder(game, 608);
		assertEquals(1, level.coins);
	}

	@Test
	public void multiCoinBlockPaysEveryHitForThreeSeconds() {
		GameDriver game = play(6);
		LevelScene level = level();
		jumpUnder(game, 608);
		jumpUnder(game, 608);
		assertEquals(2, level.coins);
		assertEquals(100, level.score);
		// With each jumpUnder taking 1.3 s, the third hit comes after about 4.4 s, past the
		// three-second window.
		game.waitSeconds(1.5);
		jumpUnder(game, 608);
		assertEquals(2, level.coins);
		// The spent block's f0 is expected to be 1.
		assertEquals(1, level.blockGrid[7][9].f0);
	}

	@Test
	public void starGivesPointsAndStarTimeOnce() {
		GameDriver game = play(2);
		LevelScene level = level();
		jumpUnder(game, 608);
		StarItem star = find(level.itemLayer, StarItem.class);
		climb(game);
		// Kills on the way add 100 each and are subtracted, leaving the star's 250.
		assertEquals(250, level.score - 100 * level.enemiesKilled);
		assertTrue(level.player.invincible);
		assertFalse(star.c_4);
		int score = level.score;
		// A second onCollision call after collection must not score again.
		star.onCollision();
		assertEquals(score, level.score);
	}

	@Test
	public void diamondGivesGoldOnce() {
		GameDriver game = play(3);
		LevelScene level = level();
		jumpUnder(game, 608);
		DiamondItem diamond = find(level, DiamondItem.class);
		climb(game);
		// The diamond alone gives 350 coins.
		assertEquals(350, level.coins);
		assertTrue(Game.instance.pickupSound.mPlaying);
		diamond.onCollision();
		assertEquals(350, level.coins);
	}

	@Test
	public void aVinePowersThePlayerWhoBreaksTheBrickAndGetsAMushroomFromTheSecondMushBlock() {
		GameDriver game = play(4);
		LevelScene level = level();
		jumpUnder(game, 608);
		VineItem vine = find(level.itemLayer, VineItem.class);
		game.hold(LevelPlayTest.RIGHT, LevelPlayTest.BOTTOM, 0.8);
		assertEquals(1, level.player.powerLevel);
		// The vine pays 100 coins.
		assertEquals(100, level.coins);
		vine.onCollision();
		assertEquals(100, level.coins);

		BodyEntity brick = level.blockGrid[7][12];
		jumpUnder(game, 800);
		assertFalse(brick.c_4);
		assertNull(level.blockGrid[7][12]);
		assertEquals(1, level.bricksBroken);
		assertEquals(10, level.score);
		Body piece = level.brickDebris.get(0)[0];
		// A debris piece has moved more than one unit left of x 784.
		assertTrue(piece.getPosition().x < 784 / 32f - 1);
		assertEquals(2, ((c.a.c.h.e) piece.getUserData()).f0);
		Array<Body> bodies = new Array<>();
		// Exactly one body tagged "enemy_obstacle" must be left in the world.
		level.physicsWorld.mWorld.getBodies(bodies);
		int obstacles = 0;
		for (Body body : bodies)
			if ("enemy_obstacle".equals(body.getUserData()))
				obstacles++;
		assertEquals(1, obstacles);

		jumpUnder(game, 992);
		assertNotNull(find(level.itemLayer, MushroomItem.class));
		game.hold(LevelPlayTest.RIGHT, LevelPlayTest.BOTTOM, 0.6);
		game.waitSeconds(1.5);
		assertEquals(2, level.player.powerLevel);
		// The mushroom adds another 100 coins.
		assertEquals(200, level.coins);
	}

	@Test
	public void balloonRisesAndGivesALife() {
		GameDriver game = play(5);
		LevelScene level = level();
		jumpUnder(game, 608);
		c.a.c.h.d_2 balloon = null;
		// Compares classes exactly, not with isInstance, so subclasses of d_2 such as pickups are
		// skipped.
		for (Object child : level.mChildren)
			if (child.getClass() == c.a.c.h.d_2.class)
				balloon = (c.a.c.h.d_2) child;
		assertEquals(3, level.player.lives);
		game.waitSeconds(2.2);
		// Within 1 of 416 after 2.2 s.
		assertEquals(416, balloon.p, 1);
		assertFalse(balloon.c_4);
		assertEquals(4, level.player.lives);
	}

	@Test
	public void emptyBrickBumpsForASmallPlayer() {
		GameDriver game = play(7);
		LevelScene level = level();
		// A small player, power 0, only bumps the brick: it stays in place and nothing is scored.
		BodyEntity brick = level.blockGrid[7][9];
		jumpUnder(game, 608);
		assertTrue(brick.c_4);
		assertEquals(0, level.bricksBroken);
		assertEquals(0, level.score);
	}
}
