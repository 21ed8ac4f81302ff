/*
 * Ends a countdown: when a is called, the two strips of the owning CountdownScene move apart, and
 * the listener on the bottom strip's call runs the steps that hand control back to the level.
 */
package app.game.level;

import game.scene.Game;

public class CountdownIntroCallback implements c.a.b.d.f.a_2 {

	public final CountdownScene owner;
	
	public CountdownIntroCallback(CountdownScene scene) {
		owner = scene;
	}
	
	@Override
	public void a(c.a.b.d.f.b_2 handler) {
        // The top strip's last argument is p plus v_2 and the bottom strip's is p minus v_2, so
        // the two head in opposite directions.
        owner.topBackground.a(new c.a.c.d.l(1, owner.topBackground.p, owner.topBackground.p + owner.topBackground.v_2));
        owner.bottomBackground.a(new c.a.c.d.l(1, owner.bottomBackground.p, owner.bottomBackground.p - owner.bottomBackground.v_2, new c.a.c.d.h.a_2() {
                @Override
				public void b(c.a.h.i.g pModifier, Object pItem) {
		
				}

                @Override
				public void a(c.a.h.i.g pModifier, Object pItem) {
                    // Music may be null; the check lets the remaining steps run without it.
                    if(owner.music != null) {
                        owner.music.a(0);
                        owner.music.f();
                    }
                    owner.previousScene.J();
                    Game.instance.level.started = true;
                    Game.instance.level.hud.camera.moveTo(0.0f);
                    Game.instance.activity.setCountdownVisible(false);
				}
		}));
	}

}
