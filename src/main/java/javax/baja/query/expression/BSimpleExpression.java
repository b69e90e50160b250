package javax.baja.query.expression;

import javax.baja.query.BExpression;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
  A BSimpleExpression is an expression that represents a
  simple Baja runtime value that can be evaluated through context indepedent translation.
  Complex values, such as links, graphs, arrays, and components typically require
  knowledge of the context outside of the expression to enable their handling.

**/
public abstract class BSimpleExpression
  extends BExpression
{

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

/*+ ------------BEGIN BAJA AUTO GENERATED CODE------------ +*/

  public Type getType() { return TYPE; }
  /**
   * Exprs.simple wraps a BSimple, such as BInteger.make(1) or BNull.NULL, in a BSimpleExpr typed
   * as this class.
   */
  public static final Type TYPE = Sys.loadType(BSimpleExpression.class);

/*+ ------------END BAJA AUTO GENERATED CODE-------------- +*/


	/**
	 * Get the simple runtime value.
	 */
	public abstract BSimple getSimpleValue();
}
