/*
 * Sprite of explicit size that makes one extra call on the GL object right after its normal draw.
 */
package app.game.level;

/** World backdrop of the level select and the store, moved per world with e(x). */
public class ScrollingBackground extends c.a.c.h.d_2 {
    public ScrollingBackground(c.a.c.f.e scene, float x, float y, float width, float height, c.a.f.c.j.b_2 region,
            c.a.f.e.e pVertexBufferObjectManager) {
        super(x, y, width, height, region, pVertexBufferObjectManager);
    }

    @Override
    public void e(c.a.f.d.b_2 pGL, c.a.b.c.a_2 pCamera) {
        super.e(pGL, pCamera);
        // This runs after super.e, so it follows this sprite's own drawing within the same frame.
        pGL.c();
    }
}
