// Stand-in for the engine's AnimatedSprite (obfuscated name kept): a tiled sprite stepping f0 through its frames over time.
package c.a.c.h;

public class a_2 extends e {
    public interface a_3 {
        void a(a_2 sprite);

        void a(a_2 sprite, int loopCount);

        void a(a_2 sprite, int oldFrame, int newFrame);

        void b(a_2 sprite, int remainingLoops, int loopCount);
    }

    public boolean h0;
    public final b_2 m0 = new b_2();
    public a_3 mAnimationListener;
    public float mProgressMs;
    public int mRemainingLoops, mFrame;
    public boolean mStartedFired;

    public a_2(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    public void a(long frameDurationMs) {
        long[] durations = new long[M()];
        java.util.Arrays.fill(durations, frameDurationMs);
        a(durations, true);
    }

    public void a(long[] frameDurations, a_3 listener) {
        m0.a(frameDurations, true);
        a(listener);
    }

    public void a(long[] frameDurations, boolean loop) {
        m0.a(frameDurations, loop);
        a((a_3) null);
    }

    public void a(long[] frameDurations, int loopCount) {
        m0.mFrameDurations = frameDurations;
        m0.mLoopCount = loopCount;
        a((a_3) null);
    }

    public void a(a_3 listener) {
        mAnimationListener = listener;
        mRemainingLoops = m0.mLoopCount;
        mProgressMs = 0;
        mStartedFired = false;
        h0 = true;
    }

    @Override
    public void g(float secondsElapsed) {
        super.g(secondsElapsed);
        if (!h0) return;
        long[] durations = m0.mFrameDurations;
        int loopCount = m0.mLoopCount;
        a_3 listener = mAnimationListener;
        if (!mStartedFired) {
            mStartedFired = true;
            f0 = mFrame = 0;
            if (listener != null) {
                listener.a(this, loopCount);
                listener.a(this, -1, 0);
            }
        }
        long total = 0;
        for (long duration : durations) total += duration;
        mProgressMs += secondsElapsed * 1000;
        while (mProgressMs > total) {
            mProgressMs -= total;
            if (loopCount != -1 && --mRemainingLoops < 0) break;
            if (listener != null) listener.b(this, mRemainingLoops, loopCount);
        }
        if (loopCount != -1 && mRemainingLoops < 0) {
            h0 = false;
            if (listener != null) listener.a(this);
            return;
        }
        int frame = 0;
        for (long end = durations[0]; end <= mProgressMs && frame < durations.length - 1; end += durations[++frame]) ;
        if (frame != mFrame) {
            f0 = frame;
            if (listener != null) listener.a(this, mFrame, frame);
            mFrame = frame;
        }
    }
}
