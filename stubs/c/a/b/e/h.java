// Stand-in for the engine's TouchOptions (name invented, the project never names it): whether multi-touch is needed.
package c.a.b.e;

public class h {
    public boolean a;
}
