// Stand-in for the engine's ITimerCallback (obfuscated name kept): told when a timer's interval has passed.
package c.a.b.d.f;

public interface a_2 {
    void a(b_2 timerHandler);
}
