/*
 * Static factories build projection, order-by and group-by columns from an expression, a field
 * name, a Property or an ordinal. The String and Property overloads reduce to the expression
 * overloads, wrapping names with Exprs.field. A Property contributes only its name.
 */
package javax.baja.query.util;

import com.tridium.query.BOrderByCol;
import com.tridium.query.BProjCol;

import javax.baja.query.BExpression;
import javax.baja.query.BGroupByColumn;
import javax.baja.query.BOrderByColumn;
import javax.baja.query.BProjection;
import javax.baja.query.BProjectionColumn;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;

public abstract class Columns
{
	public static BProjection projection() { return new BProjection(); }
	public static BProjection distinctProjection() { return new BProjection().distinct(); }
	public static BProjection projection( BProjectionColumn column )
	{
		return new BProjection().add(column);
	}
	public static BProjectionColumn make( BExpression expr, boolean deep ) 
	{ 
		// With deep true, the column wraps a newExprCopy of the expression rather than the
		// caller's instance. With deep false, the given expression itself is passed to the column.
		return deep ? new BProjCol(expr.newExprCopy()) : new BProjCol(expr);
	}
	public static BProjectionColumn make( BExpression expr ) 
	{ 
		return make(expr, false); 
	}
	public static BProjectionColumn make( String fieldName )
	{
		return make(Exprs.field(fieldName));
	}
	public static BProjectionColumn make( Property prop )
	{
		return make(prop.getName());
	}
	public static BOrderByColumn orderBy( BExpression expr )
	{
		return new BOrderByCol(expr);
	}
	public static BOrderByColumn orderBy( String fieldName )
	{
		return orderBy(Exprs.field(fieldName));
	}
	public static BOrderByColumn orderBy( int ordinal )
	{
		// The ordinal becomes a simple BInteger value expression, not a field reference. For
		// example, orderBy(2) wraps simple(BInteger.make(2)).
		return orderBy(Exprs.simple(BInteger.make(ordinal)));
	}
	public static BGroupByColumn groupBy( BExpression expr )
	{
		return new BGroupByColumn(expr);
	}
	public static BGroupByColumn groupBy( String fieldName )
	{
		return groupBy(Exprs.field(fieldName));
	}
}
