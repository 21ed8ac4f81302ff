/*
 * Each test plays a numbered level through the BlocksTest helpers, finds one platform entity of a
 * class, and places the player relative to its o_2 and p. It then advances time with waits and
 * checks positions, body types and counters. The waits in seconds are the expected timings for
 * these levels, and the tolerance arguments bound the motion. For example, a platform carries the
 * player when their x offset stays within 8 px while the platform itself moves more than 10 px.
 */
package com.mimenex;

import static com.mimenex.BlocksTest.climb;
import static com.mimenex.BlocksTest.find;
import static com.mimenex.BlocksTest.jumpUnder;
import static com.mimenex.BlocksTest.level;
import static com.mimenex.BlocksTest.place;
import static com.mimenex.BlocksTest.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.game.level.LevelScene;
import app.game.level.entity.GroundPlatform;
import app.game.level.entity.KinematicPlatform;
import app.game.level.entity.MovingPlatform;
import app.game.level.entity.RisingPlatform;
import app.game.level.entity.TimedPlatform;
import app.platforms.ElevatorPlatform;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformsTest {
	@Test
	public void crumblingPlatformGivesWayUnderThePlayerAndTheRisingOneBobsAndBreaksWhenStomped() {
		GameDriver game = play(8);
		LevelScene level = level();
		LevelScene.LevelCountdownContact crumble = find(level, LevelScene.LevelCountdownContact.class);
		assertEquals(1, level.activeCount);
		// The player starts 124 px left of the crumbling platform and jumps right onto it;
		// activeCount drops from 1 to 0 once it gives way.
		place(crumble.o_2 - 124, 110);
		game.waitSeconds(0.3);
		game.tap(LevelPlayTest.JUMP, LevelPlayTest.BOTTOM);
		game.hold(LevelPlayTest.RIGHT, LevelPlayTest.BOTTOM, 0.6);
		game.waitSeconds(0.75);
		// f0 reaches 1 after 0.75 s. One second later the platform is inactive with its ground
		// body off, so the player ends up below it.
		assertEquals(1, crumble.f0);
		game.waitSeconds(1);
		assertFalse(crumble.c_4);
		assertFalse(crumble.groundBody.isActive());
		assertEquals(0, level.activeCount);
		game.waitSeconds(1);
		assertTrue(level.player.p < crumble.p);

		RisingPlatform rising = find(level, RisingPlatform.class);
		float low = 1000, high = 0;
		// p is sampled every 0.1 s for 2 s to find the lowest and highest heights; their gap must
		// be 20 px, within 2.
		for (int i = 0; i < 20; i++) {
			game.waitSeconds(0.1);
			low = Math.min(low, rising.p);
			high = Math.max(high, rising.p);
		}
		assertEquals(20, high - low, 2);
		// Dropping the player from 100 px above with a downward velocity counts as a stomp: one
		// enemy is killed and c_4 goes false.
		place(rising.o_2, rising.p + 100);
		level.player.body.setLinearVelocity(0, -2);
		game.waitSeconds(1);
		assertEquals(1, level.enemiesKilled);
		assertFalse(rising.c_4);
	}

	@Test
	public void bonusBlockPaysACoinOnceAndTheZigzagPlatformCarriesThePlayer() {
		GameDriver game = play(9);
		LevelScene level = level();
		ElevatorPlatform bonus = find(level, ElevatorPlatform.class);
		// The first hit pays one coin and sets f0 to 5; the second hit pays nothing.
		jumpUnder(game, bonus.o_2);
		assertEquals(1, level.coins);
		assertEquals(5, bonus.f0);
		jumpUnder(game, bonus.o_2);
		assertEquals(1, level.coins);

		LevelScene.ZigzagSensor zigzag = find(level, LevelScene.ZigzagSensor.class);
		// 62 px above the platform's centre puts the player on it.
		place(zigzag.o_2, zigzag.p + 62);
		game.waitSeconds(0.5);
		assertTrue(zigzag.started);
		float offset = level.player.o_2 - zigzag.o_2, x = zigzag.o_2;
		game.waitSeconds(0.3);
		// assertNotEquals with a delta fails if the platform moved 10 px or less in 0.3 s, while
		// the player's offset must stay within 8 px, so the player rides along.
		assertNotEquals(x, zigzag.o_2, 10);
		assertEquals(offset, level.player.o_2 - zigzag.o_2, 8);
	}

	@Test
	public void loopPlatformCarriesThePlayerAndTheFallingOneShakesAndDrops() {
		GameDriver game = play(22);
		LevelScene level = level();
		LevelScene.LoopSensor loop = find(level, LevelScene.LoopSensor.class);
		place(loop.o_2, loop.p + 62);
		game.waitSeconds(0.3);
		assertTrue(loop.started);
		float offset = level.player.o_2 - loop.o_2, x = loop.o_2;
		game.waitSeconds(0.5);
		assertNotEquals(x, loop.o_2, 20);
		assertEquals(offset, level.player.o_2 - loop.o_2, 8);

		LevelScene.FallingPlatform fall = find(level, LevelScene.FallingPlatform.class);
		place(fall.o_2, fall.p + 62);
		game.waitSeconds(0.25);
		assertTrue(fall.shaking);
		assertEquals(2, fall.mModifiers.size());
		// The start position is stored in metres: 230 px divided by the 32 px per metre used for
		// bodies, about 7.19.
		assertEquals(230 / 32f, fall.startPosition, 0.01);
		// The body stays static while shaking and turns dynamic between 0.25 s and 0.55 s. It then
		// falls below -200 and is deactivated.
		assertEquals(BodyType.StaticBody, fall.body.getType());
		game.waitSeconds(0.3);
		assertEquals(BodyType.DynamicBody, fall.body.getType());
		game.waitSeconds(2);
		assertTrue(fall.p < -200);
		assertFalse(fall.body.isActive());
	}

	@Test
	public void groundKinematicTimedAndMovingPlatformsMoveAsTheirCodeSays() {
		GameDriver game = play(5);
		LevelScene level = level();
		GroundPlatform thwomp = find(level, GroundPlatform.class);
		game.waitSeconds(2);
		// After 2 s the ground platform rests at p 128, within 2 px, with a static body whose user
		// data is "ground".
		assertEquals(128, thwomp.p, 2);
		assertEquals(BodyType.StaticBody, thwomp.body.getType());
		assertEquals("ground", thwomp.body.getUserData());

		KinematicPlatform fireball = find(level, KinematicPlatform.class);
		// With the player at x 1400, the kinematic platform is above 400 after 1.2 s and back near
		// 80 (within 30) 4.5 s later.
		place(1400, 110);
		game.waitSeconds(1.2);
		assertTrue(fireball.p > 400);
		game.waitSeconds(4.5);
		assertEquals(80, fireball.p, 30);

		// Each play starts another game, so the earlier game is paused first and level() is called
		// again to get the new LevelScene.
		game.controller.pause();
		game = play(4);
		TimedPlatform saw = find(level(), TimedPlatform.class);
		place(1500, 110);
		game.waitSeconds(0.5);
		// Half a second in, w must differ from 0 by more than 1. Putting the player 20 px left of
		// the saw kills the player.
		assertNotEquals(0, saw.w, 1);
		place(saw.o_2 - 20, 110);
		game.waitSeconds(0.2);
		assertTrue(level().player.dead);

		game.controller.pause();
		game = play(2);
		MovingPlatform bird = find(level(), MovingPlatform.class);
		place(1500, 110);
		game.waitSeconds(0.5);
		float x = bird.o_2;
		game.waitSeconds(0.5);
		// Over 0.5 s the platform moves 56 px to the left, within 10, which is about 112 px per
		// second.
		assertEquals(x - 56, bird.o_2, 10);
	}

	@Test
	public void doorAndGateTakeThePlayerToTheExit() {
		GameDriver game = play(11);
		LevelScene level = level();
		// Starting from either x 1024 or 1664, the player ends at x 1984 after 3.2 s. The camera's
		// left bound is then 300 px behind, at 1684, and the body is dynamic again.
		for (float x : new float[] {1024, 1664}) {
			place(x, 110);
			game.waitSeconds(3.2);
			assertEquals(1984, level.player.o_2, 1);
			assertEquals(1684, level.camera.mBoundsXMin, 0);
			assertEquals(BodyType.DynamicBody, level.player.body.getType());
		}
	}

	@Test
	public void hiddenBlockIsCountedAndGivesHealthAndADoorBlockLeadsToTheExit() {
		GameDriver game = play(16);
		LevelScene level = level();
		// The block at row 7, column 21 starts with c_4 false, and jumping under x 1344 reveals it
		// and counts it.
		LevelScene.LevelQuestionContact hidden = (LevelScene.LevelQuestionContact) level.blockGrid[7][21];
		assertFalse(hidden.c_4);
		jumpUnder(game, 1344);
		assertTrue(hidden.c_4);
		assertEquals(1, level.hiddenBlocksFound);
		// After climbing, the player has power level 1 and the level shows 100 coins.
		climb(game);
		assertEquals(1, level.player.powerLevel);
		assertEquals(100, level.coins);

		// The second block, under x 1856, takes the player to x 2112 and is not counted as a
		// hidden block.
		jumpUnder(game, 1856);
		climb(game);
		game.waitSeconds(2.5);
		assertEquals(2112, level.player.o_2, 1);
		assertEquals(1, level.hiddenBlocksFound);
	}
}
