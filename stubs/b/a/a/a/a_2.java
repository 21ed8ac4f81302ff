// Stand-in for the R8 outline helper (obfuscated name kept): a / b + c + d.
package b.a.a.a;

public class a_2 {
    public static float a(float a, float b, float c, float d) {
        return a / b + c + d;
    }
}
