// Stand-in for the engine's SequenceEntityModifier (obfuscated name kept): runs modifiers one after another.
package c.a.c.d;

public class r implements h {
    public final h[] mModifiers;
    public int mIndex;
    public boolean mFinished;

    public r(h... modifiers) {
        mModifiers = modifiers;
    }

    public float onUpdate(float secondsElapsed, c.a.c.b_2 item) {
        float rest = secondsElapsed;
        while (!mFinished) {
            h modifier = mModifiers[mIndex];
            rest -= modifier.onUpdate(rest, item);
            if (!modifier.isFinished()) break;
            mFinished = ++mIndex == mModifiers.length;
        }
        return secondsElapsed - rest;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public void reset() {
        mIndex = 0;
        mFinished = false;
        for (h modifier : mModifiers) modifier.reset();
    }
}
