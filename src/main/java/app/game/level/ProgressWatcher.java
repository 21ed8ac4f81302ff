/*
 * Update handler that StartListener installs on its sprite from its a() callback. It acts once,
 * when the living player touches the sprite with player.p past the sprite's p minus half its v_2.
 * It then starts a 2-second modifier on the sprite and sends the player through it to the level's
 * door target.
 */
package app.game.level;

import app.platforms.Player;

// Fires once when the player gets past the sprite
public class ProgressWatcher implements c.a.b.d.c_2
{
	public boolean fired;

	public final StartListener parent;

	public ProgressWatcher(StartListener start)
	{
		this.parent = start;
		this.fired = false;
	}

	@Override
	public void f(float pSecondsElapsed) {
		if (fired)
            return;

		// Is the player touching the sprite?
		if (parent.sprite.d(parent.outer.level.player) == true)
		{
            Player player = parent.outer.level.player;

			if (player.p > (parent.sprite.p - parent.sprite.v_2 / 2)
					&& player.dead == false)
			{
                fired = true;

                // Move the sprite away
                parent.sprite.a(new c.a.c.d.l(2.0f,
                        parent.sprite.p, 900f));

                parent.outer.level.player.exitThrough(parent.sprite, 2.0f,
                        parent.outer.level.doorTarget, 500f, parent.outer.level.doorX,
                        parent.outer.level.doorY);
            }
        }
    }
}
