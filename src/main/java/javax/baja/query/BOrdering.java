package javax.baja.query;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  BOrdering provides a structure for BOrderByColumns
 */
public class BOrdering
  extends BQueryNode
{
////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Default constructor.
   */
  public BOrdering()
  {
  }

  /**
   *  Add order by column.
   */
  public BOrdering add(BOrderByColumn v)
  {
    // Added as an unnamed child. Returning this allows chaining, e.g. make(a).add(b).
    add(null, v);
    return this;
  }

  /**
   *  Get order by columns.
   */
  public BOrderByColumn[] getOrderByColumns()
  {
    // Columns come back in child order, which is the order of add() calls. The cast relies on
    // getChildren returning an array of the requested class.
    return (BOrderByColumn[])getChildren(BOrderByColumn.class);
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
  return selfClass=classForName("[Ljavax.baja.query.BOrdering;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

////////////////////////////////////////////////////////////////
// Factory Methods
////////////////////////////////////////////////////////////////

  /**
   *  Construct with order by column.
   */
  public static BOrdering make(BOrderByColumn col)
  {
    // A new ordering holding exactly one column.
    return new BOrdering().add(col);
  }

}
