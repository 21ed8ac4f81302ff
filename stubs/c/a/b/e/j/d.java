// Stand-in for the engine's IResolutionPolicy (name invented, the project never names it): how the surface fills the screen.
package c.a.b.e.j;

public interface d {
}
