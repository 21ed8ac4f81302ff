// Stand-in for the engine's TimerHandler under its readable name, as three project files use it.
package c.a.b.d.f;

public class TimerHandler extends b_2 {
    public TimerHandler(float seconds, boolean autoReset, final ITimerCallback callback) {
        super(seconds, autoReset, new a_2() {
            @Override
            public void a(b_2 timerHandler) {
                callback.onTimePassed((TimerHandler) timerHandler);
            }
        });
    }
}
