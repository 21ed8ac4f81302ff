/*
 * Runs when the player's respawn timer fires. The current level music is stored on the player, and
 * the level switches to the game's level music, which gets a(0) and, unless the player is dying,
 * f. After that the controls layer, the body, the viewport and the movement flags are reset.
 */
package app.platforms;

import game.scene.Game;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
	Restores the player when its respawn timer completes.
*/

public class FallCompleteListener implements c.a.b.d.f.a_2{
	public final Player.RespawnListener owner;
	
	public FallCompleteListener(Player.RespawnListener owner){
		this.owner = owner;
	}
	
	@Override
	public void a(c.a.b.d.f.b_2 timer) {		
		owner.player.music = Game.instance.level.music;
		if(owner.player.music!=null)
			owner.player.music.e();
					
		Game.instance.level.music = Game.instance.levelMusic;
		
		if(Game.instance.level.music != null)
			Game.instance.level.music.a(0);
		
		if(owner.player.dying == false)
			if(Game.instance.level.music!=null)
				Game.instance.level.music.f();
			
		Game.instance.level.controlsLayer.c_4 = true;
		//Put the body back at its start position and make it dynamic again
		owner.player.body.setTransform(owner.x / 32.0f, owner.y / 32.0f, 0.0f);		
		// The transform above divides the stored coordinates by 32, so an x of 320 and a y of 64
		// place the body at 10, 2.
		owner.player.body.setType(BodyDef.BodyType.DynamicBody);		
		
		owner.player.viewport.b(owner.startX+64, 0f, owner.startZ, owner.player.viewport.v_2);
		
		owner.player.running = false;
		owner.player.jumping = false;
		owner.player.falling = false;
	}
	
}
