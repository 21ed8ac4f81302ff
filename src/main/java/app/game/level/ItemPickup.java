/*
 * Holds two collectibles that pay out once when the living player satisfies d() against them.
 * ItemPickup gives score and energy, and the nested GoldPickup gives gold after calling g() on the
 * pickup sound. Each reaches the level through its LevelQuestionContact and uses its own boolean
 * to block repeat rewards.
 */
package app.game.level;

import app.game.objects.items.Pickup;
import app.game.platforms.items.ItemSprite;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class ItemPickup extends Pickup {
    public final LevelScene.LevelQuestionContact owner;
    public boolean done = false;

    public ItemPickup(LevelScene.LevelQuestionContact owner, final float pX, final float pY, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e pVertexBufferObjectManager, c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        this.owner = owner;
    }

    @Override
    public void onCollision() {
        // done is set just after collect(), so later collision calls with the same overlap do
        // nothing. A dead player cannot collect.
        if(!done && owner.level.player.d(this) && !owner.level.player.dead) {
            collect();

            done = true;
            // A single pickup adds 250 score and 50 energy.
            owner.level.addScore(250);

            owner.level.player.addEnergy(50);
        }
    }

/**
 * A separate collectible nested here. It follows the same one-shot pattern as ItemPickup but has
 * an ItemSprite base and pays in gold.
 */
public static class GoldPickup extends ItemSprite
{
    public boolean triggered = false;

    public final LevelScene.LevelQuestionContact outer;

    public GoldPickup(LevelScene.LevelQuestionContact level, float x, float y, c.a.f.c.j.c_2 region,
                      c.a.f.e.e vbom, c.a.d.a.a.a_2 world,
                      FixtureDef fd)
    {
        super(x, y, region, vbom);

        this.outer = level;
    }

    @Override
    public void onCollision()
    {
        // triggered latches on the first qualifying collision, so the 350 gold is added only once.
        if (triggered == false && this.outer.level.player.d(this)
                && !this.outer.level.player.dead)
        {
            collect();

            triggered = true;

            // Play item pickup sound
            final c.a.a.f.a_2 pickupSound = outer.level.game.pickupSound;

            if (pickupSound != null)
            {
                pickupSound.g();
            }

            // Give the player some gold
            outer.level.addGold(350);
        }
    }
}
}
