// Stand-in for the engine's ITouchArea (name free): something a scene can hand touches to.
package c.a.c.f;

public interface d {
    boolean containsScenePoint(float x, float y);

    float[] sceneToLocal(float x, float y);

    boolean a(c.a.e.b.a_2 event, float localX, float localY);
}
