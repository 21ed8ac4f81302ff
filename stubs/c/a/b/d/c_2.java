// Stand-in for the engine's IUpdateHandler (obfuscated name kept): called once per engine tick.
package c.a.b.d;

public interface c_2 {
    void f(float secondsElapsed);
}
