// Stand-in for the engine's TextureOptions (obfuscated name kept): the filtering/wrapping presets the atlases use.
package c.a.f.c;

public class f {
    public static final f g = new f(), h = new f(), j = new f();
}
