// Stand-in for the engine's Texture (name free): a texture that loads itself through its manager.
package c.a.f.c;

public abstract class d_2 {
    public final e a;

    protected d_2(e textureManager) {
        a = textureManager;
    }

    public void b() {
        a.a(this);
    }
}
