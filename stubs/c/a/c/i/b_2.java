// Stand-in for the engine's Text (obfuscated name kept): an entity holding a string, its width measured from the font size.
package c.a.c.i;

public class b_2 extends c.a.c.a_2 {
    public final c.a.f.a.a_2 mFont;
    public CharSequence mText;

    public b_2(float x, float y, c.a.f.a.a_2 font, CharSequence text, c.a.f.e.e vertexBufferObjectManager) {
        super(x, y, 0, font.mSize);
        mFont = font;
        a(text);
    }

    public b_2(float x, float y, c.a.f.a.a_2 font, CharSequence text, c_2 options, c.a.f.e.e vertexBufferObjectManager) {
        this(x, y, font, text, vertexBufferObjectManager);
    }

    public void a(CharSequence text) {
        mText = text;
        u = text.length() * mFont.mSize * 0.55f;
    }
}
