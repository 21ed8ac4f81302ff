// Stand-in for the engine's BlackPawnTextureAtlasBuilder (obfuscated name kept): the packing strategy handed to build.
package c.a.f.c.h.d.e;

public class a_2 implements b_2 {
    public a_2(int borderSpacing, int sourceSpacing, int padding) {
    }
}
