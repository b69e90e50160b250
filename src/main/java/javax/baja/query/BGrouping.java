package javax.baja.query;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  BGrouping provides a structure for BGroupByColumns
 */
public class BGrouping
  extends BQueryNode
{
////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Default constructor.
   */
  public BGrouping()
  {
  }

  /**
   *  Add group by column.
   */
  public BGrouping add(BGroupByColumn v)
  {
    // Added as an unnamed child. Returning this lets calls chain, e.g. make(a).add(b).
    add(null, v);
    return this;
  }

  /**
   *  Get group by columns.
   */
  public BGroupByColumn[] getGroupByColumns()
  {
    // Columns come back in child order. The cast relies on getChildren returning an array of the
    // requested class.
    return (BGroupByColumn[])getChildren(BGroupByColumn.class);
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
  return selfClass=classForName("[Ljavax.baja.query.BGrouping;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

////////////////////////////////////////////////////////////////
// Factory Methods
////////////////////////////////////////////////////////////////

  /**
   *  Construct with a group by column.
   */
  public static BGrouping make(BGroupByColumn col)
  {
    // A new grouping with exactly one column; more can be chained with add().
    return new BGrouping().add(col);
  }
}
