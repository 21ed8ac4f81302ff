// Stand-in for the engine's TMXLoader: reads the object groups of a TMX map from the assets.
package c.a.d.b;

import android.content.Context;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Unlike the engine's loader, this one reads only the map and tile sizes and the object groups
 * with their objects and properties. It builds no tilesets, tile layers or textures.
 */
public class TMXLoader {
    public static TMXTiledMap load(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            TMXTiledMap map = new TMXTiledMap();
            map.width = (int) number(root, "width");
            map.height = (int) number(root, "height");
            map.tileWidth = (int) number(root, "tilewidth");
            map.tileHeight = (int) number(root, "tileheight");
            NodeList groups = root.getElementsByTagName("objectgroup");
            for (int i = 0; i < groups.getLength(); i++) {
                Element groupElement = (Element) groups.item(i);
                TMXObjectGroup group = new TMXObjectGroup();
                group.name = groupElement.getAttribute("name");
                NodeList objects = groupElement.getElementsByTagName("object");
                for (int j = 0; j < objects.getLength(); j++) {
                    Element objectElement = (Element) objects.item(j);
                    TMXObject object = new TMXObject();
                    object.name = objectElement.getAttribute("name");
                    object.type = objectElement.getAttribute("type");
                    object.x = number(objectElement, "x");
                    object.y = number(objectElement, "y");
                    object.width = number(objectElement, "width");
                    object.height = number(objectElement, "height");
                    NodeList properties = objectElement.getElementsByTagName("property");
                    for (int k = 0; k < properties.getLength(); k++) {
                        Element propertyElement = (Element) properties.item(k);
                        g property = new g();
                        property.name = propertyElement.getAttribute("name");
                        property.c = propertyElement.getAttribute("value");
                        object.f.add(property);
                    }
                    group.objects.add(object);
                }
                map.groups.add(group);
            }
            return map;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read map " + assetPath, e);
        }
    }

    private static float number(Element element, String attribute) {
        String value = element.getAttribute(attribute);
        // A missing attribute counts as 0 here.
        return value.isEmpty() ? 0 : Float.parseFloat(value);
    }
}
