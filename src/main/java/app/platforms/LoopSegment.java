/*
 * Sprite that, on each update, moves a player standing on it along with it: while owner.d(this)
 * holds, the player is neither jumping nor dead, and the height test passes, the player is shifted
 * by the x distance the segment moved since the last frame.
 */
package app.platforms;

/**
 * One of the three pieces a LoopPlatform moves round with itself; it carries a player standing on it.
 */
public class LoopSegment extends c.a.c.h.e {
    public final Player owner;
    public float previousX;

    public LoopSegment(LoopPlatform parent, float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, Player owner) {
        super(x, y, region, vbom);
        this.owner = owner;
        previousX = x;
    }

    @Override
    public void g(float dt) {
        super.g(dt);
        if (owner.d(this) && !owner.jumping && !owner.dead && v_2 / 2f + (owner.p - owner.v_2 / 2f) + 5f > p) {
            owner.e(o_2 - previousX + owner.o_2);
            // The body gets the sprite's new coordinates divided by 32, so the next physics step
            // starts where the sprite was moved.
            owner.body.setTransform(owner.o_2 / 32f, owner.p / 32f, 0f);
        }
        // Updated every frame, even when nobody rides, so the next shift covers only one frame's
        // movement.
        previousX = o_2;
    }
}
