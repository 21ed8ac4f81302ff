// Stand-in for the engine's CameraScene (name given by the contract): a scene whose touch coordinates are relative to its camera.
package c.a.c.f;

public class a extends e {
    public c.a.b.c.a_2 mCamera;

    public a() {
    }

    public a(c.a.b.c.a_2 camera) {
        mCamera = camera;
    }

    @Override
    public boolean b(c.a.e.b.a_2 event) {
        return super.b(new c.a.e.b.a_2(event.d, event.b - mCamera.mXMin, event.mY - mCamera.mYMin));
    }
}
