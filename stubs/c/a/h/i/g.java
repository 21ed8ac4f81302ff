// Stand-in for the engine's IModifier (obfuscated name kept): something that changes an item over time.
package c.a.h.i;

public interface g<T> {
    float onUpdate(float secondsElapsed, T item);

    boolean isFinished();

    void reset();
}
