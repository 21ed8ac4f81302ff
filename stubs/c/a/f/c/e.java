// Stand-in for the engine's TextureManager (name given by the contract): the set of loaded textures.
package c.a.f.c;

import java.util.HashSet;

public class e {
    public final HashSet<d_2> mTexturesLoaded = new HashSet<>();

    public void a(d_2 texture) {
        mTexturesLoaded.add(texture);
    }

    public void b(d_2 texture) {
        mTexturesLoaded.remove(texture);
    }
}
