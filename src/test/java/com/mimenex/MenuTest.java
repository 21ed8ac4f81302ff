/*
 * Checks the main menu, a LevelScene2 reached after a 2.2 s wait. Its items open the sound
 * settings, quit with exit status 0 while stopping the music, and open level select through
 * LoadingScene. The sound sliders store their volumes in the "sound" preferences and in the two
 * sound managers.
 */
package com.mimenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.game.level.LevelScene2;
import app.game.level.LevelSelectScene;
import app.game.level.LoadingScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void menuItemsOpenSoundSettingsQuitAndOpenLevelSelectAndBackQuits() {
		GameDriver game = new GameDriver();
		game.waitSeconds(2.2);
		LevelScene2 menu = (LevelScene2) game.scene();

		// After (880, 574) and (600, 250) the world has a child scene, which (600, 504) closes.
		game.tap(880, 574);
		game.tap(600, 250);
		assertNotNull(menu.world.mChildScene);
		game.tap(600, 504);
		assertNull(menu.world.mChildScene);

		assertEquals(0, GameDriver.exitOf(() -> game.tap(320, 574)));
		assertFalse(menu.music.e.isPlaying());
		// f() is called on the music between the two quit paths, and the back key must still leave
		// the music stopped.
		menu.music.f();
		assertEquals(0, GameDriver.exitOf(game::back));
		assertFalse(menu.music.e.isPlaying());

		game.tap(600, 574);
		assertTrue(game.scene() instanceof LoadingScene);
		game.waitSeconds(0.3);
		assertTrue(game.scene() instanceof LevelSelectScene);
	}

	@Test
	public void soundSlidersSetPrefsAndMasterVolumesWhichOutlastAPause() {
		GameDriver game = new GameDriver();
		game.waitSeconds(2.2);
		game.tap(880, 574);
		// Dragging the music slider right gives 0.75, and dragging the effects slider far left
		// gives 0. c() and d() must hold the same values as master volumes and keep them across a
		// pause and resume.
		game.drag(480, 304, 700, 304);
		game.drag(800, 424, 300, 424);
		SharedPreferences sound = game.activity.getSharedPreferences("sound", 0);
		assertEquals(0.75f, sound.getFloat("sound_music", -1), 0.001f);
		assertEquals(0f, sound.getFloat("sound_effects", -1), 0);
		assertEquals(0.75f, game.activity.b_4.c().mMasterVolume, 0.001f);
		assertEquals(0f, game.activity.b_4.d().mMasterVolume, 0);

		game.controller.pause();
		game.controller.resume();
		assertEquals(0.75f, game.activity.b_4.c().mMasterVolume, 0.001f);
		assertEquals(0f, game.activity.b_4.d().mMasterVolume, 0);
	}
}
