// Stand-in for the engine's Sound (obfuscated name kept): a sound effect that keeps its play and loop state.
package c.a.a.f;

public class a_2 {
    public boolean mPlaying, mLooping;

    public a_2(c manager) {
    }

    public void g() {
        mPlaying = true;
    }

    public void a(boolean looping) {
        mLooping = looping;
    }

    public void stop() {
        mPlaying = false;
    }
}
