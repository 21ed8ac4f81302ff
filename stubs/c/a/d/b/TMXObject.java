// Stand-in for the engine's TMXObject: one map object with its box (file coordinates, y down) and properties f in file order.
package c.a.d.b;

import java.util.ArrayList;

public class TMXObject {
    public String name, type;
    public float x, y, width, height;
    public ArrayList<g> f = new ArrayList<>();
}
