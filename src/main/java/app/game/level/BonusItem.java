/*
 * Physics pickup that pays out when a collision finds d() true against a living player. It
 * collects itself, adds one health, refreshes the health display and adds 100 gold.
 */
package app.game.level;

import app.game.platforms.items.PhysicsItemSprite;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class BonusItem extends PhysicsItemSprite
{
    public boolean triggered = false;

    public final LevelScene.LevelQuestionContact outer;

    public BonusItem(LevelScene.LevelQuestionContact level, float x, float y, c.a.f.c.j.b_2 region, c.a.f.e.e vbom,
                     c.a.d.a.a.a_2 world, FixtureDef fd)
    {
        super(x, y, region, vbom, world, fd);

        this.outer = level;
    }

    @Override
    public void onCollision()
    {
        if (triggered == false && this.outer.level.player.d(this)
                && !this.outer.level.player.dead)
        {
            collect();

            // Set right after collect() and never cleared in this class, so every later collision
            // is ignored and the reward is given at most once.
            triggered = true;

            // Give the player some health
            this.outer.level.player.addHealth(1);

            // Update health display
            this.outer.level.updateHealthDisplay();

            // Give the player some gold
            outer.level.addGold(100);
        }
    }
}
