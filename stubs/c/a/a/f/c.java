// Stand-in for the engine's SoundManager (name invented, the project never names it): holds the sound master volume.
package c.a.a.f;

public class c {
    public float mMasterVolume = 1;

    public void a(float volume) {
        mMasterVolume = volume;
    }
}
