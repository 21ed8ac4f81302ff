// Stand-in for the engine's ITimerCallback under its readable name, as three project files use it.
package c.a.b.d.f;

public interface ITimerCallback {
    void onTimePassed(TimerHandler timerHandler);
}
