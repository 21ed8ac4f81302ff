/*
 * Update handler for a door listener that waits for the player to pass the door sprite and then
 * fires once. It starts a 2-second modifier on the sprite and sends the player through it with
 * exitThrough, using the level's door target and coordinates.
 */
package app.game.level;

import app.platforms.Player;

public class LaunchWatcher implements c.a.b.d.c_2 {
    public final LevelScene.DoorContact.DoorListener owner;
    public boolean fired;

    public LaunchWatcher(LevelScene.DoorContact.DoorListener owner) {
        this.owner = owner;
        this.fired = false;
    }

    @Override
    public void f(float pSecondsElapsed)
    {
        if (fired)
            return;

        // Has the player gotten close enough to trigger the animation?
        if (owner.sprite.d(owner.outer.level.player) == true)
        {
            Player player = owner.outer.level.player;

            // Example: sprite p 300 and v_2 40 give a threshold of 280, so player.p 281 passes and
            // 280 does not.
            if (player.p > (owner.sprite.p - owner.sprite.v_2 / 2)
                    && player.dead == false)
            {
                fired = true;

                // Move the sprite away
                owner.sprite.a(new c.a.c.d.l(2.0f,
                        owner.sprite.p, 900f));

                owner.outer.level.player.exitThrough(owner.sprite, 2.0f,
                        owner.outer.level.doorTarget, 500f, owner.outer.level.doorX,
                        owner.outer.level.doorY);
            }
        }
    }
}
