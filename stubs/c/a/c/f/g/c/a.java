// Stand-in for the engine's IMenuItem (name used by the project): a menu entry with an id, told when it is selected.
package c.a.c.f.g.c;

public interface a extends c.a.c.b_2 {
    int a();

    default void onSelected(boolean selected) {
    }
}
