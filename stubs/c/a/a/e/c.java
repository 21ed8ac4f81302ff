// Stand-in for the engine's MusicManager (name invented, the project never names it): holds the music master volume.
package c.a.a.e;

public class c {
    public float mMasterVolume = 1;

    public void a(float volume) {
        mMasterVolume = volume;
    }
}
