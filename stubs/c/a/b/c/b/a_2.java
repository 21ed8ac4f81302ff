// Stand-in for the engine's HUD (obfuscated name kept): a camera scene drawn over the game and updated by the engine.
package c.a.b.c.b;

public class a_2 extends c.a.c.f.a {
}
