/*
 * Level-end button that opens the Google Play Games screen listing all leaderboards. An event for
 * which a() is true clicks, arms the button and returns at once, so only a separate later event
 * for which c() is true can launch the intent. Without a connected API client it calls connect()
 * instead, and a further c() event is needed to open the screen.
 */
package app.game.level;

import android.content.Intent;
import game.scene.Game;
import com.google.android.gms.games.Games;

public class LeaderboardsButton extends c.a.c.h.c_2
{
	public final LevelEndScene owner;
    public boolean activated = false;
	
	public LeaderboardsButton(LevelEndScene owner, float x, float y,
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
            if (owner.game.apiClient.isConnected())
            {
                Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(owner.game.apiClient);
                owner.game.activity.startActivityForResult(intent, 123456);
            }
            else
                owner.game.apiClient.connect();
        }
        
        return true;
    }
}
