/*
 * Level-end button that starts the level on an event for which c() is true. It posts a
 * Game.StartRunnable to the UI thread, clears the level overlay, calls g() on the owner's music if
 * present and hides the ad.
 */
package app.game.level;

import game.scene.Game;

public class PlayButton extends c.a.c.h.c_2
{
	public final LevelEndScene owner;
	
	public PlayButton(LevelEndScene owner, float x, float y,
			c.a.f.c.j.c_2 region,
			c.a.f.e.e pVBOMngr)
	{
		super(x, y, region, pVBOMngr);
		this.owner = owner;
	}	
	
	@Override
	public boolean a(final c.a.e.b.a_2 pSceneTouchEvent, 
			final float pTouchAreaLocalX, 
			final float pTouchAreaLocalY) 
	{
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

		if (pSceneTouchEvent.c())
		{
			// Start level
			owner.game.activity.runOnUiThread(new Game.StartRunnable(owner.game, owner));
			
			owner.level.overlay = null;
			
	        owner.camera.h.d(0.0f);
	        
	        if (owner.music != null)
	        	owner.music.g();

            owner.game.activity.setAdVisible(false);

            // Premium players skip adManager.h(), and any exception it throws is swallowed so the
            // start sequence still completes.
            if (!owner.game.activity.premium)
            {
                try
                {
                    owner.game.activity.adManager.h();
                }
                catch (Exception e) // Not a fatal error
                {

                }
            }
		}
		else if (pSceneTouchEvent.a() && owner.game.clickSound != null)
        {
            owner.game.clickSound.g();
        }
        
        return true;
    }
}
