// Stand-in for the engine's EngineOptions (obfuscated name kept): the camera and the option groups the activity fills in.
package c.a.b.e;

public class c_2 {
    public final h f = new h();
    public final a_2 g = new a_2();
    public final e h = new e();
    public i i_3;
    public final c.a.b.c.a_2 mCamera;

    public c_2(boolean fullscreen, f orientation, c.a.b.e.j.d resolutionPolicy, c.a.b.c.a_2 camera) {
        mCamera = camera;
    }
}
