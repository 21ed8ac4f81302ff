/*
 * Level-end button that opens the Google Play Games achievements screen in two steps. An event for
 * which a() is true plays the click sound when one is loaded, arms the button and returns. A later
 * event for which c() is true starts the achievements intent once the button is armed, or asks the
 * API client to connect if it is not connected yet.
 */
package app.game.level;

import android.content.Intent;
import game.scene.Game;
import com.google.android.gms.games.Games;

public class AchievementsButton extends c.a.c.h.c_2
{
	public final LevelEndScene owner;
    public boolean activated = false;
	
	public AchievementsButton(LevelEndScene owner, float x, float y,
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
            if (Game.instance.apiClient.isConnected())
            {
                Intent intent = Games.Achievements.getAchievementsIntent(owner.game.apiClient);
                Game.instance.activity.startActivityForResult(intent, 1234567);
            }
            else
                Game.instance.apiClient.connect();
        }

        return true;
    }
}
