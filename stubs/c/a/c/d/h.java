// Stand-in for the engine's IEntityModifier (obfuscated name kept): a modifier of an entity, with its listener.
package c.a.c.d;

public interface h extends c.a.h.i.g<c.a.c.b_2> {
    interface a_2 {
        default void a(c.a.h.i.g modifier, Object item) {
        }

        default void b(c.a.h.i.g modifier, Object item) {
        }

        default void a(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
            a((c.a.h.i.g) modifier, (Object) item);
        }

        default void b(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
            b((c.a.h.i.g) modifier, (Object) item);
        }
    }
}
