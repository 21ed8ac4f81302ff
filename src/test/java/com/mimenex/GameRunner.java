/*
 * Runs a scripted session given on the command line and prints the screen after each step, for
 * exploring the game by hand; it asserts nothing.
 */
package com.mimenex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game and plays the steps given in -Dsteps (separated by ';'), printing the screen after each:
 * wait S | tap X Y | hold X Y S | drag X1 Y1 X2 Y2 | back | pause | resume  (screen coordinates 1200x704, top-left origin).
 */
@RunWith(RobolectricTestRunner.class)
public class GameRunner {
	@Test
	public void run() {
		GameDriver game = new GameDriver();
		System.out.println("> start\n" + game.screen());
		// Without -Dsteps it only waits 3 s. Each step runs under exitOf, so a step that makes the
		// game call System.exit prints that status and ends the run instead of the JVM.
		for (String step : System.getProperty("steps", "wait 3").split(";")) {
			String[] w = step.trim().split("\\s+");
			int status = GameDriver.exitOf(() -> take(game, w));
			System.out.println("> " + step.trim() + "\n" + (status < 0 ? game.screen() : "the game quit (System.exit(" + status + "))"));
			if (status >= 0)
				return;
		}
	}

	private static void take(GameDriver game, String[] w) {
		switch (w[0]) {
		case "wait": game.waitSeconds(Double.parseDouble(w[1])); break;
		case "tap": game.tap(f(w[1]), f(w[2])); break;
		case "hold": game.hold(f(w[1]), f(w[2]), Double.parseDouble(w[3])); break;
		case "drag": game.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
		case "back": game.back(); break;
		case "pause": game.controller.pause(); break;
		case "resume": game.controller.resume(); break;
		// An unknown word throws here, and a step missing its numbers throws when the array is
		// indexed, failing the run.
		default: throw new IllegalArgumentException("unknown step: " + String.join(" ", w));
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}
}
