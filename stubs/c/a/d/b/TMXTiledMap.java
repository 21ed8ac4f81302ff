// Stand-in for the engine's TMXTiledMap: map size, tile size and object groups.
package c.a.d.b;

import java.util.ArrayList;

public class TMXTiledMap {
    public int width, height, tileWidth, tileHeight;
    public ArrayList<TMXObjectGroup> groups = new ArrayList<>();
}
