package javax.baja.query.util;

import com.tridium.query.expression.BBinary;
import com.tridium.query.expression.BField;
import com.tridium.query.expression.BSimpleExpr;
import com.tridium.query.expression.BUnary;

import javax.baja.query.BExpression;
import javax.baja.query.BNull;
import javax.baja.query.expression.BBinaryExpression;
import javax.baja.query.expression.BFieldExpression;
import javax.baja.query.expression.BListExpression;
import javax.baja.query.expression.BSimpleExpression;
import javax.baja.query.expression.BUnaryExpression;
import javax.baja.sys.BSimple;
import javax.baja.sys.Property;

/**
 * Util methods used to program queries.
 * 
 */
public abstract class Exprs
{
	/**
	 * Create a {@link ExpressionBuilder} for incrementally building a compound
	 * expression such as <i>p1 AND p2 OR p3 ...</i>.
	 */
	public static ExpressionBuilder builder()  { return new ExpressionBuilder(); }
	/**
	 * e is used as the starting expression without copying.
	 */
	public static ExpressionBuilder builder( BExpression e )  { return new ExpressionBuilder(e); }

	/**
	 * A builder for binary expressions such as comparisons and logical boolean operations.
	 */
	public static BBinaryExpression binary( BExpression lhs, String op, BExpression rhs )
	{
		return new BBinary(lhs, op, rhs);
	}
	public static BBinaryExpression binary( String lhsFieldName, String op, BSimple rhsSimple )
	{
		// The field name goes on the left and the literal on the right. To compare two fields, use
		// the String, String overload.
		return new BBinary( field(lhsFieldName), op, simple(rhsSimple) );
	}
	public static BBinaryExpression binary( String lhsFieldName, String op, String rhsFieldName )
	{
		return new BBinary( field(lhsFieldName), op, field(rhsFieldName) );
	}
	
	public static BFieldExpression field( String fieldName )
	{
		// A Property overload follows and uses the property's name.
		return new BField( fieldName );
	}

	public static BFieldExpression field( Property property )
	{
		return field(property.getName());
	}

	/**
	 * Build an expression that represents a list of simple values.
	 */
	public static BListExpression list( BSimple[] values)
	{
		// An empty array yields an empty list, and a null array throws NullPointerException at
		// values.length.
		BListExpression list = new BListExpression();
		for (int ii=0; ii<values.length; ii++)
		{
			// Each value becomes its own BSimpleExpression, kept in array order.
			list.add(simple(values[ii]));
		}
		return list;
	}
	
	public static BSimpleExpression simple( BSimple simple )
	{
		return new BSimpleExpr( simple );
	}
	
	/**
	 * @param      op
	 * @param      operand
	 * @return     a prefix unary expression <br>
	 *             example: -5 the unary negation of 5 is negative 5.
	 */
	public static BUnaryExpression unary( String op, BExpression operand )
	{
		// Always prefix. Use the three-argument overload for postfix forms.
		return new BUnary(op, operand, false);
	}
	
	/**
	 * @param      op
	 * @param      operand
	 * @param      postfix
	 * @return     an expression that is a unary operation which may either be prefixed or postfixed. 
	 *             an example of a postfix unary expression is the NULL test in SQL, for example, <br> 
	 *             EMP_NUM IS NULL
	 */
	public static BUnaryExpression unary( String op, BExpression operand, boolean postfix )
	{
		return new BUnary(op, operand, postfix);
	}

	public static BExpression Null()
	{
		// Wraps BNull.NULL as an ordinary BSimpleExpression literal.
		return simple(BNull.NULL);
	}
}
