// Stand-in for the engine's TMXObjectGroup: a named layer of map objects.
package c.a.d.b;

import java.util.ArrayList;

public class TMXObjectGroup {
    public String name;
    public ArrayList<TMXObject> objects = new ArrayList<>();
}
