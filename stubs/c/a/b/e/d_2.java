// Stand-in for the engine's MusicOptions (name invented, the project never names it): whether music is needed.
package c.a.b.e;

public class d_2 {
    public boolean a;
}
