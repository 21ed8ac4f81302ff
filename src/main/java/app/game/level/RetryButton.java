/*
 * Level-end button that replays the current level on an event for which c() is true, with no
 * arming step. It resets the camera and the level, clears this end scene, unpauses and restarts
 * with the same levelNumber. Unlike the next-level path, it does not call releaseWorld or change
 * worldIndex.
 */
package app.game.level;

import game.scene.SceneManager;

public class RetryButton extends c.a.c.h.c_2
{
	public final LevelEndScene owner;
	
	public RetryButton(LevelEndScene owner, float x, float y,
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
			// Restart this level

			// Reset the camera
	        owner.camera.b(0.0f, 0.0f, 1200.0f, 704.0f);
	        owner.camera.i = null;
	        // 600, 352 is the middle of the 1200 by 704 bounds set just above.
	        owner.camera.d(600.0f, 352.0f);
	        
	        owner.level.reset();
            
	        owner.game.clearScene(owner);
			
	        owner.game.paused = false;
	        
	        // Add loading / play transition

	        SceneManager.INSTANCE.restartLevelTransition(owner.engine, owner.levelNumber);
		} 
		else if (pSceneTouchEvent.a() && owner.game.clickSound != null)
        {
            owner.game.clickSound.g();
        }
        
        return true;
    }
}
