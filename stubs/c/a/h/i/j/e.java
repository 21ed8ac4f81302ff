// Stand-in for the engine's ease function (obfuscated name kept): maps elapsed fraction to progress; linear here.
package c.a.h.i.j;

public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public float getPercentage(float elapsedFraction) {
        return elapsedFraction;
    }
}
