// Stand-in for the engine's LoopEntityModifier (obfuscated name kept): repeats a modifier a number of times, or forever (-1).
package c.a.c.d;

public class i implements h {
    public final h mModifier;
    public final int mLoopCount;
    public int mLoop;
    public boolean mFinished;

    public i(h modifier) {
        this(modifier, -1);
    }

    public i(h modifier, int loopCount) {
        mModifier = modifier;
        mLoopCount = loopCount;
    }

    public float onUpdate(float secondsElapsed, c.a.c.b_2 item) {
        float rest = secondsElapsed;
        while (!mFinished) {
            rest -= mModifier.onUpdate(rest, item);
            if (!mModifier.isFinished()) break;
            if (++mLoop == mLoopCount) mFinished = true;
            else mModifier.reset();
            if (rest <= 0) break;
        }
        return secondsElapsed - rest;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public void reset() {
        mLoop = 0;
        mFinished = false;
        mModifier.reset();
    }
}
