// Stand-in for the engine's VertexBufferObjectManager (obfuscated name kept): passed to every entity; holds nothing since nothing is drawn.
package c.a.f.e;

public class e {
}
