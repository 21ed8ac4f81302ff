// Stand-in for the engine's HorizontalAlign (obfuscated name kept): text alignment.
package c.a.h.c.a;

public enum a_2 {
    CENTER
}
