package javax.baja.query;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  BExpression base class.
 */
public class BExpression
  extends BQueryNode
{
  /**
   * Default constructor.
   */
  public BExpression()
  {
  }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Return the type for this class.
   */
  public Type getType() { return TYPE; }

  /**
   *  Return the static type for this class.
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
  // The array descriptor's component type is BExpression itself.
  return selfClass=classForName("[Ljavax.baja.query.BExpression;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

////////////////////////////////////////////////////////////////
// Copy Methods
////////////////////////////////////////////////////////////////

  /**
   * Returns a new copy of this expression.
   */
  public final BExpression newExprCopy()
  {
    // The cast holds as long as newCopy() yields an instance of this same type.
    return (BExpression)newCopy();
  }

}
