// Stand-in for the engine's RenderOptions (name invented, the project never names it): whether dithering is wanted.
package c.a.b.e;

public class e {
    public boolean a;
}
