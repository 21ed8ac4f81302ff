// Stand-in for the engine's IGameInterface (obfuscated name kept): the game's creation steps and their callbacks.
package c.a.g;

import java.io.IOException;

public interface a_2 {
    void a(a_3 callback) throws IOException;

    void a(b_2 callback) throws IOException;

    void a(c.a.c.f.e scene, c_2 callback) throws IOException;

    interface a_3 {
        void a() throws IOException;
    }

    interface b_2 {
        void a(c.a.c.f.e scene);
    }

    interface c_2 {
        void a();
    }
}
