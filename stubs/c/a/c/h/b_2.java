// Stand-in for the engine's AnimationData (name free): frame durations in ms and loop count (-1 forever, 0 once).
package c.a.c.h;

public class b_2 {
    public long[] mFrameDurations;
    public int mLoopCount;

    public void a(long[] frameDurations, boolean loop) {
        mFrameDurations = frameDurations;
        mLoopCount = loop ? -1 : 0;
    }
}
