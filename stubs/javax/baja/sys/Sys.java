/* Stand-in for the host framework: the registry of loaded types. */
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public final class Sys
{
  /**
   * One Type per class, registered on the first call; the class's static Property
   * fields are given their field names.
   */
  public static synchronized Type loadType(Class<?> cls)
  {
    Type type = types.get(cls);
    if (type != null) return type;
    type = new Type(cls);
    types.put(cls, type);
    specs.put(type.toString(), type);
    for (Field f : cls.getDeclaredFields())
    {
      if (f.getType() != Property.class || !Modifier.isStatic(f.getModifiers())) continue;
      try
      {
        Property p = (Property)f.get(null);
        if (p != null) p.name = f.getName();
      }
      catch (IllegalAccessException e) { /* not a public slot */ }
    }
    return type;
  }

  /** The registered Type whose type spec reads spec, or null. */
  public static synchronized Type getType(String spec) { return specs.get(spec); }

  private static final Map<Class<?>, Type> types = new HashMap<>();
  private static final Map<String, Type> specs = new HashMap<>();
}
