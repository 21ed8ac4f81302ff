/*
 * Timer callback for a falling platform. It counts the player in range when d() is true, player.p
 * exceeds the platform's p + v_2, and the two o_2 values are within 50 units. The first tick in
 * range records the start y, queues a 0.05-second shake step wrapped with a count of 5, calls the
 * vibrator and attaches a PlatformFallModifier. Leaving range clears shaking, so a later entry
 * runs the whole sequence again.
 */
package app.game.level;

import app.game.platforms.PlatformFallModifier;
import app.game.platforms.PlatformShakeListener;
import app.game.platforms.PlatformSprite;
import app.platforms.Player;

public class ProximityTrigger implements c.a.b.d.f.a_2
{
	public final LevelScene.FallingPlatform owner;
	public final PlatformSprite sprite;
	
	public ProximityTrigger(LevelScene.FallingPlatform owner, PlatformSprite sprite)
	{
		this.owner = owner;
		this.sprite = sprite;
	}

	@Override
	public void a(c.a.b.d.f.b_2 pTimerHandler)
	{
		// Check the player's position against the sprite
		boolean inRangeX = this.owner.level.player.d(sprite)
				&& this.owner.level.player.p > sprite.p + sprite.v_2
				&& Math.abs(this.owner.level.player.o_2 - sprite.o_2) < 50.0f;
		
		if (inRangeX)
		{
			// The shake and the fall already run from an earlier tick in range.
			if (owner.shaking)
				return;
			owner.shaking = true;
			
			Player player = owner.level.player;
				
			// -99 marks the start position as unrecorded, so only the first trigger stores the
			// body's y and later triggers keep it.
			if (owner.startPosition == -99)
				owner.startPosition = owner.body.getPosition().y;
			
            c.a.c.d.h delay = new c.a.c.d.c_2(0.05f, new PlatformShakeListener(owner));
            
            owner.a(new c.a.c.d.i(delay, 5));
			
			PlatformFallModifier f = new PlatformFallModifier(owner, player);

			owner.vibrator.a(new long[] { 0, 50, 200 }, false);	
			
			owner.a(f);
		}
		else
		{
			owner.shaking = false;
		}
	}
}
