// Stand-in for the engine's timed EntityModifier base (name free): runs from a value to another over a duration and calls its listener.
package c.a.c.d;

public abstract class e implements h {
    public final float mDuration, mFrom, mTo;
    public final h.a_2 mListener;
    public final c.a.h.i.j.e mEase;
    public float mElapsed;
    public boolean mStarted, mFinished;

    protected e(float duration, float from, float to, h.a_2 listener, c.a.h.i.j.e ease) {
        mDuration = duration;
        mFrom = from;
        mTo = to;
        mListener = listener;
        mEase = ease;
    }

    public float onUpdate(float secondsElapsed, c.a.c.b_2 item) {
        if (mFinished) return 0;
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) mListener.b(this, item);
        }
        float left = mDuration - mElapsed, used = Math.min(secondsElapsed, left);
        mElapsed = secondsElapsed >= left ? mDuration : mElapsed + secondsElapsed;
        apply((c.a.c.a_2) item, mFrom + (mTo - mFrom) * mEase.getPercentage(mDuration == 0 ? 1 : mElapsed / mDuration));
        if (mElapsed >= mDuration) {
            mFinished = true;
            if (mListener != null) mListener.a(this, item);
        }
        return used;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public void reset() {
        mElapsed = 0;
        mStarted = mFinished = false;
    }

    protected abstract void apply(c.a.c.a_2 entity, float value);
}
