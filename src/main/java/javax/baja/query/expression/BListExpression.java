package javax.baja.query.expression;

import javax.baja.query.BExpression;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
  A BListExpression is an expression that contains a list of expressions.
  Given the way a list appears in a query, a list of simple values is
  transformed into a list of BSimpleExpressions.

**/
public class BListExpression
  extends BExpression
{

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

/*+ ------------BEGIN BAJA AUTO GENERATED CODE------------ +*/

  public Type getType() { return TYPE; }
  /**
   * Unlike the other expression bases, this class is concrete and is instantiated directly by
   * Exprs.list.
   */
  public static final Type TYPE = Sys.loadType(BListExpression.class);

/*+ ------------END BAJA AUTO GENERATED CODE-------------- +*/
	
	/**
	  Return a reference to an array of BExpression elements. Elements
	  are returned in the order of added.
	 **/
	public BExpression[] getExpressions()
	{
		// Only children of class BExpression are collected. isChildLegal admits nothing else, so
		// every child added through add appears here.
		return (BExpression[])getChildren( BExpression.class );
	}
	
	
	/**
	  Fluent API style operator.
	**/
	public BListExpression add( BExpression expr )
	{
		// Passes null as the name, so callers never pick a child name. Returning this allows
		// list.add(a).add(b).
		add(null, expr);
		return this;
	}
	
	/**
	 * True for a list built from an empty array by Exprs.list.
	 */
	public boolean isEmpty()
	{
		return getExpressions().length == 0;
	}

	/**
	 * Rejects any child whose type is not a BExpression, which keeps getExpressions in step with
	 * the children actually added.
	 */
	public boolean isChildLegal(BComponent kid)
	{
		return kid.getType().is(BExpression.TYPE);
	}
}
