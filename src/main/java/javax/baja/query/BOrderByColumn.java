package javax.baja.query;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  BOrderByColumn abstract base class.
 */
public abstract class BOrderByColumn
  extends BColumn
{
////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Return a BOrderByColumn with ascending direction.
   */
  public abstract BOrderByColumn asc();
  
  /**
   *  Return a BOrderByColumn with descending direction.
   */
  public abstract BOrderByColumn desc();
  
  /**
   *  Get whether or not this column is ascending.
   */
  public abstract boolean isAscending();

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Get the type for this class.
   */
  public Type getType() { return TYPE; }

  /**
   *  Get the type for the class
   */
  public static final Type TYPE;

////////////////////////////////////////////////////////////////
// Class Initialization
////////////////////////////////////////////////////////////////
  static { TYPE = Sys.loadType(initClassObj()); }
  /**
   * Caches the class so later calls skip the lookup.
   */
  private static Class selfClass;
  private static Class initClassObj()
  {
  if (selfClass!=null) return selfClass;
  // Loads the array class by name and returns its component type, BOrderByColumn.
  return selfClass=classForName("[Ljavax.baja.query.BOrderByColumn;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

}
