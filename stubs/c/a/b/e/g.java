// Stand-in for the engine's SoundOptions (name invented, the project never names it): whether sound is needed.
package c.a.b.e;

public class g {
    public boolean a;
}
