/*
 * A column used in a GROUP BY grouping, where the one expression child inherited from BColumn
 * names what rows are grouped on. It adds only its own TYPE, so the BColumn rules apply to it
 * unchanged, including the single expression allowed while running.
 */
package javax.baja.query;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  BGroupByColumn.
 */
public class BGroupByColumn
  extends BColumn
{
////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Default constructor.
   */
  public BGroupByColumn()
  {
  }

  /**
   *  Constuct with expression.
   */
  public BGroupByColumn(BExpression e)
  {
    // The expression is attached by BColumn as a child, so checkAdd runs for it as for any column.
    super(e);
  }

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
  private static Class selfClass;
  private static Class initClassObj()
  {
  if (selfClass!=null) return selfClass;
  // The array class name is loaded and its component type is taken, giving this class, which the
  // static block then registers as TYPE.
  return selfClass=classForName("[Ljavax.baja.query.BGroupByColumn;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

}
