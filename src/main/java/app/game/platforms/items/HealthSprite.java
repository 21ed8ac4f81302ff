/*
 * Abstract Pickup built from a c_2 region; subclasses supply onCollision.
 */
package app.game.platforms.items;

import app.game.objects.items.Pickup;

public abstract class HealthSprite extends Pickup {
    public HealthSprite(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom) {
        super(x, y, region, vbom);
    }
}
