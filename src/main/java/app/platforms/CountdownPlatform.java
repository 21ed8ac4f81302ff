/*
 * A platform standing on a static groundBody tagged "ground" that crumbles after repeated
 * landings. Each frame g attaches an ActivateListener when the player is above the platform and
 * near its centre. That listener's a runs advanceCounter, which counts f0 up and in the end
 * disables the body and drops the platform from the level.
 */
package app.platforms;

import game.scene.Game;
import app.game.level.LevelScene;
import app.game.level.LevelScene.LevelCountdownContact;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
	Represents a platform that gives way after
	the player has landed on it a few times.
*/

public abstract class CountdownPlatform extends BodyEntity{
	public float startY = -999;
	public Body groundBody;
	public boolean triggered;
	
	public CountdownPlatform(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 box2DWorld, FixtureDef bodyFixture){
		super(x, y, region, vbom);
		
		d_4 = true;
		
		groundBody = a.b.k.v.a(box2DWorld, this, BodyDef.BodyType.StaticBody, bodyFixture);
		groundBody.setUserData("ground");
	}
	
	/**
	 * While f0 is below 2 it is raised by one with the crumble sound; from 2 upward the platform
	 * is removed instead, so from f0 of 0 the first two calls give 1 and 2 and the third removes
	 * it.
	 */
	public static void advanceCounter(CountdownPlatform platform, LevelScene level){
		//The tile index shows how far the countdown has gone
		if (platform.f0 < 2){
			platform.f0 += 1;

			if (platform.f0 == 0){
				c.a.a.f.a_2 sound = Game.instance.crumbleSound;
				if (sound != null)
					sound.g();
			}
			else{
				c.a.a.f.a_2 sound = Game.instance.crumbleSound;
				if (sound != null)
					sound.g();
			}
		}
		else{					
			c.a.a.f.a_2 sound = Game.instance.crumbleSound;
			if (sound != null)
				sound.g();
			
			//Remove the platform so the player falls through
			platform.c_4 = false;
			
			platform.groundBody.setActive(false);	
			level.removeEntity(platform, false);
			
			level.player.leaveGround();
			level.activeCount--;
			
			if (level.activeCount < 0)
				level.activeCount = 0;
			
			level.player.refreshGroundState();
		}
	}	
	
	@Override
	public void g(float delta) {
		super.g(delta);
		
		// The concrete subclass must be LevelCountdownContact, or this cast throws
		// ClassCastException.
		LevelCountdownContact contact = (LevelCountdownContact) this;

		if (contact.level.player.d(contact)){
			if (contact.level.player.dying == false && contact.level.player.p > contact.p + contact.v_2) {  
				// The horizontal slack is half the width plus 2, so with u of 64 the centres must
				// be under 34 apart.
				if (Math.abs(contact.level.player.o_2 - contact.o_2) < (contact.level.player.u / 2) + 2) {
					// triggered stays true from ActivateListener.b until its a has advanced the
					// counter, so no second listener is added in the meantime.
					if (!contact.triggered) {
						if (contact.x()) {
							contact.a(new c.a.c.d.c_2(0.3f,new ActivateListener(contact,contact.level)));
						}
					}
				}
			}
		}

	}
}
