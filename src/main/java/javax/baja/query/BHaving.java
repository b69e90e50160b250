/*
 * Holds the HAVING condition of a query as an optional BExpression child. The constructor adds the
 * expression only when it is given, and getHavingExpr reads it back as the first expression child,
 * or null when there is none. This node sets no limit on how many expressions it holds.
 */
package javax.baja.query;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  BHaving.
 */
public class BHaving
  extends BQueryNode
{
////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Default constructor.
   */
  public BHaving()
  {
  }

  /**
   *  Construct having expression.
   */
  public BHaving(BExpression e)
  {
    // A null argument leaves the node empty, so getHavingExpr returns null, just as after the
    // default constructor.
    if (e != null)
    {
      add(null, e);
    }
  }

  /**
   *  Get the expression.
   */
  public BExpression getHavingExpr()
  {
    // Only the first expression child is returned, and any others are ignored.
    BExpression[] exprs = (BExpression[])getChildren(BExpression.class);
    return exprs.length == 0 ? null : exprs[0];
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
  return selfClass=classForName("[Ljavax.baja.query.BHaving;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

}
