/*
 * Level-end button that moves on to the next level on any event for which c() is true, with no
 * arming step; an a() event only plays the click sound. It resets the camera, sets the world index
 * from the finished level, releases the world, resets the level and clears this end scene. It then
 * unpauses, flags the level change and starts the transition to levelNumber + 1.
 */
package app.game.level;

import game.scene.Game;
import game.scene.SceneManager;

public class NextLevelButton extends c.a.c.h.c_2
{
	public final LevelEndScene owner;
	
	public NextLevelButton(LevelEndScene owner, float x, float y,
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
			owner.camera.a((c.a.b.c.b.a_2) null);
			owner.camera.b(0.0f, 0.0f, 1200.0f, 704.0f);
        	// Reset the camera
	        owner.camera.i = null;
	        owner.camera.d(600.0f, 240.0f);
	        
	        // Show next level

	        owner.game.worldIndex = (owner.levelNumber - 1) / 20;
            
	        // Release world memory
	        Game.instance.releaseWorld();

	        owner.level.reset();
            
	        owner.game.clearScene(owner);
	        
	        owner.game.paused = false;
	        owner.game.levelChanged = true;
	        
	        SceneManager.INSTANCE.showGameTransition(owner.engine, owner.levelNumber + 1);
		} 
		else if (pSceneTouchEvent.a() && owner.game.clickSound != null)
        {
            owner.game.clickSound.g();
        }
        
        return true;
    }
}
