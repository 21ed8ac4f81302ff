/*
 * Sprite that only forwards its position, region and vbom to the c.a.c.h.a_2 constructor.
 */
package app.game.platforms;

/** Sprite of a platform that gives way under the player. */
public class PlatformSprite extends c.a.c.h.a_2 {
    public PlatformSprite(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom) {
        super(x, y, region, vbom);
    }
}
