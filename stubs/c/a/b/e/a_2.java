// Stand-in for the engine's AudioOptions (name invented, the project never names it): sound and music options.
package c.a.b.e;

public class a_2 {
    public final g a = new g();
    public final d_2 b = new d_2();
}
