// Stand-in for the engine's IMenuSceneAnimator (obfuscated name kept): builds a menu's animations.
package c.a.c.f.g.b;

public interface c_2 {
    void a(c.a.c.f.g.a_2 menu);
}
