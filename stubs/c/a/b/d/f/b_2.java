// Stand-in for the engine's TimerHandler (obfuscated name kept): calls back after b seconds, once or repeatedly.
package c.a.b.d.f;

public class b_2 implements c.a.b.d.c_2 {
    public float b;
    private float mElapsed;
    private boolean mFired;
    private final boolean mAutoReset;
    private final a_2 mCallback;

    public b_2(float seconds, boolean autoReset, a_2 callback) {
        b = seconds;
        mAutoReset = autoReset;
        mCallback = callback;
    }

    @Override
    public void f(float secondsElapsed) {
        if (mFired) return;
        mElapsed += secondsElapsed;
        while (!mFired && mElapsed >= b) {
            if (mAutoReset) mElapsed -= b;
            else mFired = true;
            mCallback.a(this);
        }
    }
}
