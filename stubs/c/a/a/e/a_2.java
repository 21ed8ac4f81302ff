// Stand-in for the engine's Music (obfuscated name kept): a music track that keeps its play, loop and position state.
package c.a.a.e;

import android.media.MediaPlayer;

public class a_2 {
    public boolean mPlaying, mLooping;
    public int mPositionMs;
    /**
     * isPlaying reports mPlaying, not the state of this never-started player as a real MediaPlayer
     * would.
     */
    public final MediaPlayer e = new MediaPlayer() {
        @Override
        public boolean isPlaying() {
            return mPlaying;
        }
    };

    public a_2(c manager) {
    }

    public void a() {
        mLooping = true;
    }

    public void a(int ms) {
        mPositionMs = ms;
    }

    public void e() {
        mPlaying = false;
    }

    public void f() {
        mPlaying = true;
    }

    public void g() {
        f();
    }
}
