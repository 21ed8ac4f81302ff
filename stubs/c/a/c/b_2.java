// Stand-in for the engine's IEntity (obfuscated name kept): what the scene graph needs from a node.
package c.a.c;

public interface b_2 extends c.a.c.f.d {
    void a(boolean visible);

    void b(float x, float y);

    void onUpdate(float secondsElapsed);
}
