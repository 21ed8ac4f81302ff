// Stand-in for the engine's IRendererListener (name invented, the project never names it): the activity that owns the render view.
package c.a.f.f;

public interface d {
}
