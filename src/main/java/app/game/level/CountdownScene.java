/*
 * Builds the countdown overlay shown over a level. It first makes the activity's countdown view
 * visible. It then layers a 1200×800 background, two 1200×200 strips placed at 604 and 100, and a
 * centred label. CountdownIntroCallback later moves the strips apart and hides the countdown view
 * again.
 */
package app.game.level;

import game.scene.Game;

import com.superjungleworld.adventureplatformsmasher.castle.R;

public class CountdownScene extends c.a.c.f.e {

	public c.a.a.e.a_2 music;
	public c.a.c.e.b_2 topBackground;
	public c.a.c.e.b_2 bottomBackground;
	public c.a.c.i.b_2 countdownLabel;
	public c.a.c.f.e previousScene;
	
	public CountdownScene(Game game, c.a.f.e.e context) {
        Game.instance.activity.setCountdownVisible(true);
        h0 = false;
        c.a.c.a_2 background = new c.a.c.e.b_2(600, 350, 1200, 800, context);
        background.a(c.a.h.c.b.a_2.g);
        background.a(0.3f);
        c(background);
        topBackground = new c.a.c.e.b_2(600, 604, 1200, 200, context);
        topBackground.a(c.a.h.c.b.a_2.h);
        bottomBackground = new c.a.c.e.b_2(600, 100, 1200, 200, context);
        bottomBackground.a(c.a.h.c.b.a_2.h);
        c(topBackground);
        c(bottomBackground);
		countdownLabel = new c.a.c.i.b_2(600, 352, game.countdownFont, game.activity.getString(R.string.count_down_scene_text) + " " + "99999999", new c.a.c.i.c_2(c.a.h.c.a.a_2.CENTER), context);
		c(countdownLabel);
	}

}
