/*
 * Level-end button that is armed by an event for which a() is true. A later c() event then hands a
 * new StoreScene for the current world to the owner's a().
 */
package app.game.level;

import game.scene.Game;

public class LevelSelectButton extends c.a.c.h.c_2
{
	public final LevelEndScene owner;
    public boolean activated = false;
	
	public LevelSelectButton(LevelEndScene owner, float x, float y,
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

		if (pSceneTouchEvent.a())
		{
            if (owner.game.clickSound != null)
                Game.instance.clickSound.g();

            activated = true;

            return true;
		}

        if (pSceneTouchEvent.c() && activated)
        {
            // Display level select
            StoreScene selectHud = new StoreScene(owner.camera,
                    owner.game, owner.vbom, owner,
                    owner.engine,
                    false,
                    (owner.levelNumber - 1) / 20, null, false);

            // The world index is (levelNumber - 1) / 20 in integer math: level 20 gives 0 and
            // level 21 gives 1, so each block of twenty levels maps to one index.
            owner.a(selectHud, false, true, true);
        }

        return true;
    }
}
