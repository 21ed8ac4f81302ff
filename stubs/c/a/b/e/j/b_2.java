// Stand-in for the engine's FillResolutionPolicy (obfuscated name kept): the surface fills the whole screen.
package c.a.b.e.j;

public class b_2 implements d {
}
