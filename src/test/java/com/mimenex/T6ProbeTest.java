package com.mimenex;

import app.game.level.LevelScene;
import game.scene.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class T6ProbeTest {
	@Test
	public void probe() {
		GameDriver game = new GameDriver();
		LevelScene level = LevelPlayTest.play(game, 300, 114);
		game.hold(250, 604, 6);
		game.waitSeconds(6);
		System.out.println(game.screen());
		game.tap(600, 554);
		app.game.level.StoreScene st = (app.game.level.StoreScene) Game.instance.currentScene;
		System.out.println("L " + st.itemsLayer.o_2 + " min " + st.minScroll + " max " + st.maxScroll + " store " + st.o_2 + " td " + st.touchDownX);
		game.drag(800, 300, 300, 300);
		System.out.println("L " + st.itemsLayer.o_2);
		game.drag(300, 300, 1100, 300);
		System.out.println("L " + st.itemsLayer.o_2);
		game.drag(1100, 300, 100, 300);game.drag(1100, 300, 100, 300);game.drag(1100, 300, 100, 300);
		System.out.println("L " + st.itemsLayer.o_2);
		game.tap(600, 704-85);
		System.out.println(game.screen());
	}
}
