package javax.baja.query.util;

import javax.baja.query.BExpression;

/**
 *  This builder is for incrementally creating a compound expression.
 *  The {@link #and} and other like methods operate by adding the expression
 *  passed in as the second operand.  If the expression under construction is the
 *  empty initial state, then just that expression is used as the begining of the
 *  the new compound expression.
 *  <p>
 *  Example:
 *  <code>
 *
 *  e = new ExpressionBuilder().and( (BExpression)A ).or( (BExpression)B ).getExpression();
 *  the result is:  "A OR B"
 *  and
 *  e = new ExpressionBuilder().and( (BExpression)A ).or( (BExpression)B ).and(C).getExpression();
 *  the result is:  "(A OR B) AND C"
 *
 *  </code>
 *
 *  @see Exprs#builder()
 *  @see Exprs#builder(BExpression)
 */
public class ExpressionBuilder
{
	/**
	 * Null until an initial expression is given or the first non-null operand is combined.
	 */
	protected BExpression expr;

	public final BExpression getExpression() { return expr; }

	/**
	 * A null e2 leaves the expression unchanged. The first non-null e2 becomes the whole
	 * expression and linkOp is dropped, so and(A).or(B) yields A OR B.
	 */
	protected ExpressionBuilder doCombine( String linkOp, BExpression e2 )
	{
		// The null test on expr must come first, because the second branch calls
		// expr.newExprCopy().
		if (expr == null && e2 != null)
			expr = e2.newExprCopy();
		else if (e2 != null) // add other condition above if nulls should be ignored
			expr = Exprs.binary( expr.newExprCopy(), linkOp, e2);
		// Returns this so calls chain. Each combine wraps the previous result as the left operand,
		// giving left-to-right grouping.
		return this;
	}

	//------------------------------------------------------------------------------
	// Logical Booleans
	//------------------------------------------------------------------------------
	public ExpressionBuilder and( BExpression e2 ) { return doCombine( "AND", e2 ); }
	public ExpressionBuilder or( BExpression e2 ) { return doCombine( "OR", e2 ); }
	/**
	 * Unlike doCombine, this wraps the current expression even when it is null, and passes expr
	 * itself instead of a copy. negative behaves the same way.
	 */
	public ExpressionBuilder not() { expr = Exprs.unary( "NOT", expr ); return this; }

	//------------------------------------------------------------------------------
	// AxB Operators
	//------------------------------------------------------------------------------
	public ExpressionBuilder plus( BExpression e2 ) { return doCombine( "+", e2 ); }
	public ExpressionBuilder minus( BExpression e2 ) { return doCombine( "-", e2 ); }
	public ExpressionBuilder times( BExpression e2 ) { return doCombine( "*", e2 ); }
	public ExpressionBuilder div( BExpression e2 ) { return doCombine( "/", e2 ); }

	//------------------------------------------------------------------------------
	// -A - unary negation
	//------------------------------------------------------------------------------
	public ExpressionBuilder negative() { expr = Exprs.unary( "-", expr ); return this; }

	public ExpressionBuilder()
	{
		this(null);
	}
	/**
	 * init is stored as given. doCombine copies it when it becomes a left operand.
	 */
	public ExpressionBuilder( BExpression init )
	{
		expr = init;
	}
}
