// Stand-in for the engine's ScreenOrientation (obfuscated name kept): the orientation the game asks for.
package c.a.b.e;

public enum f {
    LANDSCAPE_FIXED
}
