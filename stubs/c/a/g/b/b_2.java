// Stand-in for the engine's BaseGameActivity (obfuscated name kept): builds the engine, creates the game once resumed and ticks it at 60 Hz.
package c.a.g.b;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import java.io.IOException;

public abstract class b_2 extends Activity implements c.a.g.a_2, c.a.f.f.d {
    private static final double TICK_MS = 1000 / 60.0;
    public c.a.b.a_2 b_4;
    public c.a.f.f.e d_4;
    private final c.a.f.c.e mTextureManager = new c.a.f.c.e();
    private final c.a.f.e.e mVertexBufferObjectManager = new c.a.f.e.e();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mGameCreated;
    private double mNextTickTime;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The engine measures real elapsed time, but this stub always passes exactly 1/60 s,
            // even when a tick runs late.
            b_4.onUpdate(1 / 60f);
            // Scheduling at absolute times, each 16.67 ms after the previous target, keeps late
            // ticks from pushing the later ones back.
            mHandler.postAtTime(this, (long) (mNextTickTime += TICK_MS));
        }
    };

    public abstract c.a.b.e.c_2 a();

    public abstract c.a.b.a_2 a(c.a.b.e.c_2 options);

    public abstract void p();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b_4 = a(a());
        p();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGameCreated) startTicks();
        else onCreateGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mTick);
    }

    private void startTicks() {
        mHandler.removeCallbacks(mTick);
        mNextTickTime = SystemClock.uptimeMillis();
        mHandler.post(mTick);
    }

    private void onCreateGame() {
        try {
            // Resources, scene and population run synchronously on the main thread here, while the
            // engine runs them on its own threads.
            a(new c.a.g.a_2.a_3() {
                @Override
                public void a() throws IOException {
                    onCreateScene();
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void onCreateScene() throws IOException {
        a(new c.a.g.a_2.b_2() {
            @Override
            public void a(c.a.c.f.e scene) {
                onPopulateScene(scene);
            }
        });
    }

    private void onPopulateScene(c.a.c.f.e scene) {
        b_4.r = scene;
        try {
            a(scene, new c.a.g.a_2.c_2() {
                @Override
                public void a() {
                    mGameCreated = true;
                    startTicks();
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return !mGameCreated || super.dispatchKeyEvent(event);
    }

    public c.a.f.c.e g() {
        return mTextureManager;
    }

    public c.a.f.e.e h() {
        return mVertexBufferObjectManager;
    }

    public boolean s() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
