/*
 * Abstract base for contact-driven sprites: every call to g first runs the parent's update and
 * then the subclass's onCollision check, and collect clears c_4 and sets e_2.
 */
package app.game.objects.items;

/**
 * Collectible sprite: onCollision runs every frame until collect() takes the sprite out of the level.
 */
public abstract class Pickup extends c.a.c.h.d_2 {
    public Pickup(float x, float y, c.a.f.c.j.b_2 region, c.a.f.e.e vbom) {
        super(x, y, region, vbom);
    }

    public abstract void onCollision();

    @Override
    public void g(float dt) {
        super.g(dt);
        onCollision();
    }

    public void collect() {
        c_4 = false;
        e_2 = true;
    }
}
