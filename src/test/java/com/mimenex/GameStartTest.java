/*
 * Checks the first seconds after launch: a splash scene with a texture manager, then after 2.2 s
 * the menu with three worlds, ten splats and music playing, the texture manager released, and the
 * stored music volume and launch count.
 */
package com.mimenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.game.level.LevelScene2;
import app.game.level.LoadingScene2;
import game.scene.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	@Test
	public void startsOnTheSplashAndOpensTheMenuTwoSecondsLater() {
		GameDriver game = new GameDriver();
		assertTrue(game.scene() instanceof LoadingScene2);
		assertNotNull(Game.instance.textureManager);

		game.waitSeconds(2.2);
		LevelScene2 menu = (LevelScene2) game.scene();
		assertEquals(3, menu.world.p0.size());
		// Counts only children whose class is exactly c.a.c.h.a_2; subclasses are left out.
		int splats = 0;
		for (Object child : menu.mChildren)
			if (child.getClass() == c.a.c.h.a_2.class)
				splats++;
		assertEquals(10, splats);
		assertTrue(menu.music.e.isPlaying());
		assertNull(Game.instance.textureManager);
		assertEquals(0.2f, game.activity.getSharedPreferences("sound", Context.MODE_PRIVATE).getFloat("sound_music", 0), 0);
		assertEquals(1, game.activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).getInt("timesPlayedGP", 0));
	}
}
