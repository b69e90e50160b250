/*
 * Wraps one expression as the value of a query column. The shared rule is in checkAdd: while the
 * column is running, it accepts only a BExpression child, and only if it has none yet.
 * getColumnExpression reads the first expression child, and setColumnExpression replaces it by
 * removing it and then adding the new one. The static block resolves the class and registers it
 * through Sys.loadType to set TYPE.
 */
package javax.baja.query;

import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  BColumn.
 */
public abstract class BColumn
  extends BQueryNode
{
////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Default constructor.
   */
  public BColumn()
  {
  }

  /**
   *  Constuct with expression.
   */
  public BColumn(BExpression e)
  {
    // The expression is added as a child with no explicit slot name.
    add(null, e);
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
// Overrides
////////////////////////////////////////////////////////////////

  /**
   *  While running, only a single BExpression child is accepted.
   *  @exclude
   */
  public void checkAdd(String name, BValue v, int flags, BFacets f, Context cx)
  {
    // A column that is not running skips every check here, so it can hold more than one expression
    // or children of other types.
    if (!isRunning()) return;
    // The type check comes first; the message gets the column type, the expected type and the
    // offered type.
    if (!v.getType().is(BExpression.TYPE))
      throw new LocalizableRuntimeException("query", "checkAdd.typeError",
							   new Object[]
							   {
							     getType().toString(),
							     BExpression.TYPE.toString(),
							     v.getType().toString()
							   });
    // There is a limit of one: any expression child already present causes a rejection, and the
    // limit of 1 is passed to the message.
    if (getChildren(BExpression.class).length != 0)
      throw new LocalizableRuntimeException("query", "checkAdd.capacityError",
							   new Object[]
        {
          getType().toString(),
          new Integer(1),
        });
    super.checkAdd(name, v, flags, f, cx);
  }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Get the expression for this column.
   */
  public BExpression getColumnExpression()
  {
    // With more than one expression child, which is possible only when the child was added while
    // not running, the first one wins.
    Object[] children = getChildren(BExpression.class);
    return children.length == 0? null : (BExpression)children[0];
  }

  /**
   *  Set the expression for this column.
   */
  public void setColumnExpression(BExpression e)
  {
    // The old expression is removed before the new one is added, because the capacity check in
    // checkAdd would reject the add on a running column.
    BExpression currentExpr = getColumnExpression();
    if (currentExpr != null)
      remove(currentExpr);
    add(null, e);
  }

////////////////////////////////////////////////////////////////
// Class Initialization
////////////////////////////////////////////////////////////////
  static { TYPE = Sys.loadType(initClassObj()); }
  private static Class selfClass;
  private static Class initClassObj()
  {
  if (selfClass!=null) return selfClass;
  // With isArray false, classForName loads the array class and returns its component type, which
  // is this class itself; selfClass caches it.
  return selfClass=classForName("[Ljavax.baja.query.BColumn;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

}
