package javax.baja.query;

/**
 *  Holds the cached class object used to load the BIQueryFilter type.
 */
final class QueryFilterClasses
{
  /**
   * Kept here because an interface field is implicitly final and could not be filled in lazily.
   */
  static Class queryFilterClass;

  static Class classForName(
                            String className,
                            boolean isArray)
  {
    try
    {
      Class cur = Class.forName(className);
      // True returns the named class. False returns its component type, the class inside an array
      // descriptor.
      if (isArray)
        return cur;
      else
        return cur.getComponentType();
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
