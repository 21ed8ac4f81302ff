// Stand-in for the engine's Line (obfuscated name kept): a line from (x1, y1), its position, to (a0, b0).
package c.a.c.e;

public class a_2 extends c.a.c.a_2 {
    public float a0, b0;

    public a_2(float x1, float y1, float x2, float y2, float lineWidth, c.a.f.e.e vertexBufferObjectManager) {
        super(x1, y1, 0, 0);
        a0 = x2;
        b0 = y2;
    }

    public void I() {
    }
}
