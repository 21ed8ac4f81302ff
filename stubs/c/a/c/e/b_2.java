// Stand-in for the engine's Rectangle (obfuscated name kept): a plain rectangle entity.
package c.a.c.e;

public class b_2 extends c.a.c.a_2 {
    public b_2(float x, float y, float width, float height, c.a.f.e.e vertexBufferObjectManager) {
        super(x, y, width, height);
    }
}
