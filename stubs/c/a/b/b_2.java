// Stand-in for the engine's LimitedFPSEngine (obfuscated name kept): the activity ticks it at 60 frames a second.
package c.a.b;

public class b_2 extends a_2 {
    public b_2(c.a.b.e.c_2 options, int framesPerSecond) {
        super(options);
    }
}
