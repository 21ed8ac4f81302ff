package app.game.level;

import app.game.platforms.items.ItemSprite;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Collectible that pays 350 gold once, and only when the player overlaps it while alive.
 */
public class ItemPickup extends ItemSprite
{
    public boolean triggered = false;

    public final LevelScene.LevelQuestionContact outer;

    public ItemPickup(LevelScene.LevelQuestionContact level, float x, float y, c.a.f.c.j.c_2 tr,
                      c.a.f.e.e vemng, c.a.d.a.a.a_2 mg,
                      FixtureDef fd)
    {
        super(x, y, tr, vemng);

        this.outer = level;
    }

    @Override
    public void onCollision()
    {
        if (triggered == false && this.outer.level.player.d(this)
                && !this.outer.level.player.dead)
        {
            collect();

            // Once triggered, later collisions skip the whole block, so the gold and the sound are
            // given only once.
            triggered = true;

            // Play item pickup sound
            final c.a.a.f.a_2 pickupSound = outer.level.game.pickupSound;

            // The pickup sound is optional; when it is null the pickup still pays out.
            if (pickupSound != null)
            {
                pickupSound.g();
            }

            // Give the player some gold
            outer.level.addGold(350);
        }
    }
}
