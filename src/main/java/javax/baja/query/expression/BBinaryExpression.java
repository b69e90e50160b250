package javax.baja.query.expression;

import javax.baja.query.BExpression;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
  BBinaryExpression is the base class for expressions
  of the form "LeftHandSide Operator RightHandSide".

**/
public abstract class BBinaryExpression
  extends BExpression
{
  
////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

/*+ ------------BEGIN BAJA AUTO GENERATED CODE------------ +*/

  public Type getType() { return TYPE; }
  /**
   * Type handle for the abstract base. Exprs.binary returns BBinary instances typed as this class.
   */
  public static final Type TYPE = Sys.loadType(BBinaryExpression.class);

/*+ ------------END BAJA AUTO GENERATED CODE-------------- +*/

  public abstract BExpression lhs();
  public abstract BExpression rhs();
  /**
   * The operator text. Predicates passes operators such as "=", ">=", "IN", "LIKE", "AND" and
   * "OR".
   */
  public abstract String op();

}
