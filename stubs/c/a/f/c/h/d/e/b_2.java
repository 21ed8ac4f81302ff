// Stand-in for the engine's ITextureAtlasBuilder (obfuscated name kept), with its checked build exception.
package c.a.f.c.h.d.e;

public interface b_2 {
    class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }
}
