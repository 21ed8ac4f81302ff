// Stand-in for the engine's Debug (obfuscated name kept): error logging.
package c.a.h.f;

public class a_2 {
    public static void a(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
