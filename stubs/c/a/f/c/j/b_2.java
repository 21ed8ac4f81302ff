// Stand-in for the engine's ITextureRegion (obfuscated name kept): the size of a region.
package c.a.f.c.j;

public interface b_2 {
    float getWidth();

    float getHeight();
}
