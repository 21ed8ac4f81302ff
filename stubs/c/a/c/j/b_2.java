// Stand-in for the engine's FPSLogger (obfuscated name kept): logs the frame rate every 5 seconds.
package c.a.c.j;

public class b_2 implements c.a.b.d.c_2 {
    public float mSeconds;
    public int mFrames;

    public void f(float secondsElapsed) {
        mSeconds += secondsElapsed;
        mFrames++;
        if (mSeconds < 5) return;
        android.util.Log.d("AndEngine", "FPS: " + mFrames / mSeconds);
        mSeconds = 0;
        mFrames = 0;
    }
}
