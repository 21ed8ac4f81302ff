/*
 * When its a fires, it sets animation state 1, plays the goal sound if loaded and starts a
 * one-second c.a.c.d.k on the player that ends with RiseFinishListener.
 */
package app.platforms;

import game.scene.Game;
import app.game.level.LevelScene;

public class RiseActionListener implements c.a.c.d.h.a_2{
	public final Player player;
	public final LevelScene level;
	
	public RiseActionListener(Player player, LevelScene level){
		this.player = player;
		this.level = level;
	}
	
	@Override
	public void a(c.a.h.i.g a, Object b) {
		player.animationState = 1;
		player.applyAnimationState();
		// A powered player moves 431 past o_2 instead of 423.
		float offset = player.powerLevel < 1 ? 423f : 431f;
		c.a.a.f.a_2 sound = Game.instance.goalSound;
		if (sound != null)
			sound.g();
		player.a(new c.a.c.d.k(1f, player.o_2, offset + player.o_2, new RiseFinishListener(this)));
	}
	
	@Override
	public void b(c.a.h.i.g a, Object b) {
	}
}
