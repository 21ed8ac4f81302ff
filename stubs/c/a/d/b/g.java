// Stand-in for the engine's TMXObjectProperty (obfuscated name kept): one name/value property of a map object.
package c.a.d.b;

public class g {
    public String name;
    public String c;
}
