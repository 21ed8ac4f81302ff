/*
 * Sprite sized by an explicit width and height, used as a scene backdrop. Its draw override runs
 * the parent's e() first and then calls c() on the GL object.
 */
package app.game.level;

public class BackdropSprite extends c.a.c.h.d_2
{
    public BackdropSprite(LevelScene2 level, float x, float y, float width,
                          float height, c.a.f.c.j.b_2 texture, c.a.f.e.e pVertexBufferObjectManager)
    {
        super(x, y, width, height, texture, pVertexBufferObjectManager);
    }

    @Override
    public void e(final c.a.f.d.b_2 pGL, final c.a.b.c.a_2 pCamera)
    {
        super.e(pGL, pCamera);
        
        pGL.c();
    }
}
