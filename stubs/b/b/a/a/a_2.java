// Stand-in for the APK's obfuscated copy of libGDX Vector2 (obfuscated name kept): the real Vector2.
package b.b.a.a;

import com.badlogic.gdx.math.Vector2;

public class a_2 extends Vector2 {
    public a_2(float x, float y) {
        super(x, y);
    }

    public a_2(Vector2 vector) {
        super(vector);
    }
}
