/*
 * Stand-in for the host framework: a component with property values of its own and
 * named children in the order they were added.
 */
package javax.baja.sys;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BComponent
  extends BValue
{
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  /** A frozen property; a component default is copied for each instance that reads it. */
  protected static Property newProperty(int flags, Object defaultValue, BFacets facets)
  {
    return new Property(defaultValue);
  }

  public BValue get(Property p) { return (BValue)value(p); }
  public boolean getBoolean(Property p) { return (Boolean)value(p); }
  public String getString(Property p) { return (String)value(p); }

  public void set(Property p, BValue v, Context cx) { values.put(p, v); }
  public void setBoolean(Property p, boolean v, Context cx) { values.put(p, v); }
  public void setString(Property p, String v, Context cx) { values.put(p, v); }

  private Object value(Property p)
  {
    if (!values.containsKey(p)) values.put(p, copyOf(p.defaultValue));
    return values.get(p);
  }

////////////////////////////////////////////////////////////////
// Children
////////////////////////////////////////////////////////////////

  /**
   * Add a child under name, or under a fresh name when name is null. A name in use,
   * a refusal by checkAdd or a component child that isChildLegal refuses throws.
   */
  public void add(String name, BValue value)
  {
    for (int i = children.size(); name == null; i++)
      if (!children.containsKey("child" + i)) name = "child" + i;
    if (children.containsKey(name))
      throw new IllegalArgumentException("Duplicate name: " + name);
    checkAdd(name, value, 0, null, null);
    if (value instanceof BComponent)
    {
      BComponent child = (BComponent)value;
      if (!isChildLegal(child))
        throw new IllegalArgumentException("Illegal child: " + child.getType());
      if (running) child.start();
    }
    children.put(name, value);
  }

  public void remove(BValue child) { children.values().removeIf(v -> v == child); }

  /** Called before each add; throws to refuse it. */
  public void checkAdd(String name, BValue v, int flags, BFacets f, Context cx) {}

  public boolean isChildLegal(BComponent child) { return true; }

  /** The children that are instances of cls, in order, as an array of cls. */
  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> cls)
  {
    List<T> found = new ArrayList<>();
    for (BValue v : children.values())
      if (cls.isInstance(v)) found.add(cls.cast(v));
    return found.toArray((T[])Array.newInstance(cls, found.size()));
  }

////////////////////////////////////////////////////////////////
// Life cycle and copies
////////////////////////////////////////////////////////////////

  public boolean isRunning() { return running; }

  /** The host's part: marks this component and its children running. */
  public void start()
  {
    running = true;
    for (BValue v : children.values())
      if (v instanceof BComponent) ((BComponent)v).start();
  }

  /** A deep copy of the same class: property values and children, components copied in turn. */
  public BComponent newCopy()
  {
    BComponent copy = (BComponent)Sys.loadType(getClass()).getInstance();
    for (Map.Entry<Property, Object> e : values.entrySet())
      copy.values.put(e.getKey(), copyOf(e.getValue()));
    for (Map.Entry<String, BValue> e : children.entrySet())
      copy.children.put(e.getKey(), (BValue)copyOf(e.getValue()));
    return copy;
  }

  private static Object copyOf(Object v)
  {
    return v instanceof BComponent ? ((BComponent)v).newCopy() : v;
  }

  private final Map<Property, Object> values = new HashMap<>();
  private final Map<String, BValue> children = new LinkedHashMap<>();
  private boolean running;
}
