package javax.baja.query.expression;

import javax.baja.query.BExpression;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
  BUnaryExpression represents an expression that has 
  a single operand.  The operator may be either infix or postfix.
  <p>
  Example postfix operators used by SQL include understanding of 
  the "IS NULL" and "IS NOT NULL" operators
  <p>
  Examples infix operators include the arithmetic unary minus such as "-8" 
  and the logical "NOT".

**/
public abstract class BUnaryExpression
  extends BExpression
{
  /**
    Get the operator used by this expression.
  **/
  public abstract String op();
  
  /**
   * The single operand, as passed to Exprs.unary.
   */
  public abstract BExpression operand();
  
  /**
   * Defaults to prefix form. Subclasses override this to report a postfix operator such as "IS
   * NULL".
   */
  public boolean isPostfix()
  {
    return false;
  }

/*+ ------------BEGIN BAJA AUTO GENERATED CODE------------ +*/

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BUnaryExpression.class);

/*+ ------------END BAJA AUTO GENERATED CODE-------------- +*/

}
