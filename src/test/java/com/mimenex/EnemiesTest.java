/*
 * Plays levels through BlocksTest's play, level, find and place helpers and checks each enemy kind
 * against the rules the game applies. Stomping or shooting kills and is counted, contact costs a
 * power level or a life, and shells, throwers, cannons and flyers move or spawn as expected. Every
 * test starts a fresh game with play(n), puts the player next to an enemy found in the scene,
 * advances simulated time with waitSeconds and then reads public fields of the enemy, the player
 * and the level. Tests that need a second clean start pause the first controller before calling
 * play again.
 */
package com.mimenex;

import static com.mimenex.BlocksTest.find;
import static com.mimenex.BlocksTest.level;
import static com.mimenex.BlocksTest.place;
import static com.mimenex.BlocksTest.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.game.level.FlyingEnemy;
import app.game.level.LevelScene;
import app.game.level.PatrolEnemy;
import app.game.level.SpawnerBody;
import app.game.level.entity.AmbushEnemy;
import app.game.level.entity.ApproachingEnemy;
import app.game.level.entity.ArenaEnemy;
import app.game.level.entity.BouncingBlock;
import app.game.level.entity.ChasingEnemy;
import app.game.level.entity.ChasingEnemy2;
import app.game.level.entity.ChasingEnemyBase;
import app.game.level.entity.MovingPlatform;
import app.game.level.entity.PatrollingEnemy;
import app.game.level.entity.SpikeEnemy;
import app.game.level.entity.WalkerEnemy;
import app.game.level.entity.WalkingEnemy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnemiesTest {
	/**
	 * Places the player at the enemy's o_2 and p + 90 with velocity (0, -4), so that within 0.3 s
	 * of simulated time it lands on the enemy from above; the tests below count that landing as a
	 * stomp.
	 */
	static void dropOn(GameDriver game, c.a.c.a_2 enemy) {
		place(enemy.o_2, enemy.p + 90);
		level().player.body.setLinearVelocity(0, -4);
		game.waitSeconds(0.3);
	}

	@Test
	public void stompAndShotKillAndAreCounted() {
		GameDriver game = play(12);
		LevelScene level = level();
		WalkerEnemy beetle = find(level, WalkerEnemy.class);
		dropOn(game, beetle);
		assertTrue(beetle.dead);
		// A stomped enemy is dead and has c_4 cleared, and the first stomp is worth one kill and
		// 100 points.
		assertFalse(beetle.c_4);
		assertEquals(1, level.enemiesKilled);
		assertEquals(100, level.score);

		SpikeEnemy spike = find(level, SpikeEnemy.class);
		// The player stands 400 left of the spike and taps the shot point (1100, 464); bullets
		// start at 5, as the HUD text in LevelPlayTest shows, so one shot leaves 4.
		place(spike.o_2 - 400, 110);
		game.waitSeconds(0.2);
		game.tap(1100, 464);
		game.waitSeconds(1);
		assertEquals(4, level.bullets);
		assertTrue(spike.dead);
		assertEquals(2, level.enemiesKilled);
		assertTrue(game.screen().contains("Shots 4"));
	}

	@Test
	public void contactShrinksAPoweredPlayerAndKillsASmallOne() {
		GameDriver game = play(12);
		LevelScene level = level();
		WalkerEnemy beetle = find(level, WalkerEnemy.class);
		// With powerLevel 1 the first contact only takes the power away, from 1 to 0, and starts
		// blinking.
		level.player.powerLevel = 1;
		place(beetle.o_2 - 50, 110);
		game.waitSeconds(0.1);
		assertEquals(0, level.player.powerLevel);
		assertTrue(level.player.blinking);
		assertFalse(level.player.dead);
		// The second contact comes while the player is still blinking and does no harm; after 2.2
		// s the blinking is over, so the third contact kills the small player and lives drop from
		// 3 to 2.
		place(beetle.o_2 - 50, 110);
		game.waitSeconds(2.2);
		place(beetle.o_2 - 50, 110);
		game.waitSeconds(0.1);
		assertTrue(level.player.dead);
		assertEquals(2, level.player.lives);
	}

	@Test
	public void shellStopsWhenStompedAndIsKickedWhenTouched() {
		GameDriver game = play(13);
		LevelScene level = level();
		BouncingBlock turtle = find(level, BouncingBlock.class);
		// The player first waits 0.3 s at 400 to the left before the stomp; after the stomp the
		// shell is paused with f0 at M() - 1.
		place(turtle.o_2 - 400, 110);
		game.waitSeconds(0.3);
		dropOn(game, turtle);
		assertTrue(turtle.paused);
		assertEquals(turtle.M() - 1, turtle.f0);
		game.waitSeconds(0.5);
		// Touching the stopped shell from its left kicks it rightward at about 12 along x, and the
		// kick does not hurt the player.
		place(turtle.o_2 - 40, 110);
		game.waitSeconds(0.2);
		assertTrue(turtle.kicked);
		assertEquals(12, turtle.body.getLinearVelocity().x, 0.5);
		assertFalse(level.player.dead);

		// With the player 300 to its right, the frog must move more than 20 to the right within
		// 0.6 s.
		ChasingEnemyBase frog = find(level, ChasingEnemyBase.class);
		float x = frog.o_2;
		place(frog.o_2 + 300, 110);
		game.waitSeconds(0.6);
		assertTrue(frog.o_2 > x + 20);
	}

	@Test
	public void cannonShootsFlamesAndThrowerThrowsEggsThatHurt() {
		GameDriver game = play(6);
		LevelScene level = level();
		// The flame must appear more than 50 left of the cannon, on the player's side, and reach
		// and kill the small player within a further second.
		SpawnerBody cannon = find(level, SpawnerBody.class);
		place(cannon.o_2 - 300, 110);
		game.waitSeconds(2.5);
		FlyingEnemy flame = find(level, FlyingEnemy.class);
		assertNotNull(flame);
		assertTrue(flame.o_2 < cannon.o_2 - 50);
		game.waitSeconds(1);
		assertTrue(level.player.dead);

		// The first activity is paused before play(6) builds a new one with fresh singletons.
		game.controller.pause();
		game = play(6);
		level = level();
		PatrollingEnemy thrower = find(level, PatrollingEnemy.class);
		// Power 1 keeps the player alive during the 5 s it waits for an egg to be thrown toward
		// it.
		level.player.powerLevel = 1;
		place(thrower.o_2 - 200, 110);
		game.waitSeconds(5);
		PatrolEnemy egg = find(level, PatrolEnemy.class);
		assertTrue(egg.o_2 < thrower.o_2 - 50);
	}

	@Test
	public void spiderJumpsAtThePlayerAndBirdFliesLeftUntilStomped() {
		GameDriver game = play(2);
		LevelScene level = level();
		WalkingEnemy spider = find(level, WalkingEnemy.class);
		// The spider's highest p, sampled every 0.1 s for 1 s, must pass 200, and it must end more
		// than 50 left of where it began, toward the player.
		float x = spider.o_2, top = 0;
		place(x - 300, 110);
		for (int i = 0; i < 10; i++) {
			game.waitSeconds(0.1);
			top = Math.max(top, spider.p);
		}
		assertTrue(top > 200);
		assertTrue(spider.o_2 < x - 50);

		MovingPlatform bird = find(level, MovingPlatform.class);
		place(bird.o_2 - 300, 110);
		game.waitSeconds(0.5);
		// Within 0.5 s the bird's o_2 must be below 1664 - 30.
		assertTrue(bird.o_2 < 1664 - 30);
		dropOn(game, bird);
		assertTrue(bird.dead);
		assertEquals(1, level.enemiesKilled);
	}

	@Test
	public void octopusRisesShotsKillItAndSnowballRollsIntoThePlayer() {
		GameDriver game = play(3);
		LevelScene level = level();
		ApproachingEnemy octopus = find(level, ApproachingEnemy.class);
		// p is sampled every 0.1 s for 3.5 s: the octopus must peak 105 above its start (within 5)
		// and be back at its start after a further 3 s.
		float y = octopus.p, top = 0;
		place(octopus.o_2 - 300, 110);
		for (int i = 0; i < 35; i++) {
			game.waitSeconds(0.1);
			top = Math.max(top, octopus.p);
		}
		assertEquals(y + 105, top, 5);
		game.waitSeconds(3);
		assertEquals(y, octopus.p, 1);
		// One shot leaves the octopus in state 1 with mAlpha 0 and counts as the first kill.
		game.tap(1100, 464);
		game.waitSeconds(2);
		assertEquals(1, octopus.state);
		assertEquals(0, octopus.mAlpha, 0);
		assertEquals(1, level.enemiesKilled);

		ChasingEnemy snowball = find(level, ChasingEnemy.class);
		// With the player 500 left of it, the snowball must roll into the player and kill it
		// within 1.5 s.
		place(snowball.o_2 - 500, 110);
		game.waitSeconds(1.5);
		assertTrue(level.player.dead);
	}

	@Test
	public void beeFloatsUpAndDownAndDiesWhenStomped() {
		GameDriver game = play(4);
		LevelScene level = level();
		ArenaEnemy bee = find(level, ArenaEnemy.class);
		float y = bee.p;
		game.waitSeconds(1.8);
		// After 1.8 s the bee's p is 200 above its start, and its physics body's y equals p / 32
		// (within 0.1).
		assertEquals(y + 200, bee.p, 5);
		assertEquals(bee.p / 32f, bee.body.getPosition().y, 0.1);
		dropOn(game, bee);
		assertTrue(bee.dead);
		assertEquals(1, level.enemiesKilled);
	}

	@Test
	public void ambushAndSwoopKillASmallPlayerOnContact() {
		GameDriver game = play(7);
		LevelScene level = level();
		AmbushEnemy ambush = find(level, AmbushEnemy.class);
		// The ambush enemy is already triggered when the level starts, and putting the small
		// player on it kills it within 0.1 s.
		assertTrue(ambush.triggered);
		place(ambush.o_2, ambush.p);
		game.waitSeconds(0.1);
		assertTrue(level.player.dead);

		game.controller.pause();
		game = play(7);
		level = level();
		ChasingEnemy2 swoop = find(level, ChasingEnemy2.class);
		// Standing under the swoop for 3 s triggers it and costs one of the three lives.
		place(swoop.o_2, 110);
		game.waitSeconds(3);
		assertTrue(swoop.triggered);
		assertEquals(2, level.player.lives);
	}

	/** The first thrown egg still flying above the ground, waiting up to 5 s for one. */
	static PatrolEnemy liveEgg(GameDriver game) {
		// Checks the level's children at every 0.1 s step, up to 50 steps; an egg counts only if
		// it is not dead and its p is above 150. When none appears it returns null, and the caller
		// below then fails on the null.
		for (int i = 0; i < 50; i++, game.waitSeconds(0.1))
			for (Object child : level().mChildren)
				if (child instanceof PatrolEnemy && !((PatrolEnemy) child).dead && ((PatrolEnemy) child).p > 150)
					return (PatrolEnemy) child;
		return null;
	}

	@Test
	public void eggDangerFollowsItsEnumAndEachHurtTakesOnePowerLevel() {
		GameDriver game = play(6);
		LevelScene level = level();
		PatrollingEnemy thrower = find(level, PatrollingEnemy.class);
		place(thrower.o_2 - 200, 110);
		// With powerLevel 2 the player takes two egg hits, going from 2 to 1 to 0; the third
		// touch, at power -1 in the loop, kills, so the loop breaks before its asserts.
		level.player.powerLevel = 2;
		for (int power = 1; power >= -1; power--) {
			PatrolEnemy egg = liveEgg(game);
			place(egg.o_2, egg.p);
			game.waitSeconds(0.1);
			if (power < 0)
				break;
			assertEquals(power, level.player.powerLevel);
			assertTrue(egg.alerted);
			assertTrue(level.player.blinking);
			// Standing 300 right of the egg for 2.1 s lets both the egg's alerted flag and the
			// player's blinking clear before the next egg.
			place(egg.o_2 + 300, 110);
			game.waitSeconds(2.1);
			assertFalse(egg.alerted);
			assertFalse(level.player.blinking);
		}
		assertTrue(level.player.dead);
		assertEquals(2, level.player.lives);
	}
}
