/*
 * Health pickup that pays out once, when the player is alive, has p not below its own p, and is
 * within 10 units either side of its horizontal span. It then adds one health at power level 0 or
 * two above it, restores the player's animation, refreshes the display and adds 100 gold.
 */
package app.game.level;

import app.game.platforms.items.HealthSprite;

public class HealthPickup extends HealthSprite
{
    public boolean triggered = false;

    public final LevelScene.LevelQuestionContact outer;

    public HealthPickup(LevelScene.LevelQuestionContact level, float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom)
    {
        super(x, y, region, vbom);

        this.outer = level;
    }

    @Override
    public void onCollision()
    {
        if (triggered == false && this.outer.level.player.d(this))
        {
            if (this.outer.level.player.dead
                    || this.outer.level.player.p < p)
                return;

            final float kHitRadius = 10f;

            float playerX = this.outer.level.player.o_2;

            float leftX = playerX - kHitRadius;
            float rightX = playerX + kHitRadius;
            float thisLeftX = o_2 - u / 2;
            float thisRightX = o_2 + u / 2;

            // Example: player o_2 100 gives 90 to 110; a pickup at o_2 130 with u 20 spans 120 to
            // 140, so 110 <= 120 misses, and edges that only touch also miss.
            if (leftX >= thisRightX ||
                    rightX <= thisLeftX)
            {
                return;
            }

            collect();

            // From here the pickup is spent. A negative powerLevel matches neither branch below,
            // so it still pays gold but adds no health.
            triggered = true;

            // Give the player some health
            if (this.outer.level.player.powerLevel == 0)
            {
                this.outer.level.player.addHealth(1);
            }
            else if (this.outer.level.player.powerLevel > 0)
            {
                this.outer.level.player.addHealth(2);
            }

            // Restore animation
            this.outer.level.player.restoreAnimation();

            // Update health display
            this.outer.level.updateHealthDisplay();

            // Give the player some gold
            outer.level.addGold(100);
        }
    }
}
