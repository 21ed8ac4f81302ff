// Stand-in for the engine's WakeLockOptions (obfuscated name kept): keeps the screen on while playing.
package c.a.b.e;

public enum i {
    SCREEN_ON
}
