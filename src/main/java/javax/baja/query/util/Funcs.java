package javax.baja.query.util;

import com.tridium.query.expression.BFunction;

import javax.baja.query.BExpression;
import javax.baja.query.expression.BFunctionExpression;
import javax.baja.sys.BDouble;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Type;

/**
 * Factory for creating function expressions.
 */
public class Funcs
  extends Exprs
{

  /**
   * Construct a function for the specified parameters;
   * function name, return type and parameters.
   * @param funcName  the name of the function to be invoked
   * @param returnType  the type that the function returns
   * @param params the array of BExpression parameters passed to the function.
   * @return a BFunction object represented by the parameters.
   */
  public static BFunctionExpression make( String funcName, Type returnType, BExpression[] params )
  {
    // Only the type spec of returnType is kept. A null returnType throws NullPointerException
    // here.
    return new BFunction( funcName, returnType.getTypeSpec(), params );
  }
  
  /**
   * Construct a function for the specified parameters;
   * function name, return type and parameters.
   * @param funcName  the name of the function to be invoked
   * @param returnType  the type that the function returns
   * @param param the single parameter passed to the function.
   * @return a BFunction object represented by the parameters.
   */
  public static BFunctionExpression make( String funcName, Type returnType, BExpression param )
  {
    // A single argument becomes a one-element parameter array.
    return make( funcName, returnType, new BExpression[]{param} );
  }
  
  /**
   * Construct a function for the specified parameters;
   * function name, return type and parameters.
   * @param funcName  the name of the function to be invoked
   * @param returnType  the type that the function returns
   * @param fieldName the parameter field name passed to the function.
   * @return a BFunction object represented by the parameters.
   */
  public static BFunctionExpression make( String funcName, Type returnType, String fieldName )
  {
    // The field name is turned into a field expression, not a string literal.
    return make( funcName, returnType, field(fieldName) );
  }
  
  public static BFunctionExpression avg( BExpression param1 )
  {
    // AVG always declares a BDouble result, whatever the argument's type.
    return make( "AVG", BDouble.TYPE, param1 );
  }
  
  public static BFunctionExpression avg( String fieldName )
  {
    return make( "AVG", BDouble.TYPE, fieldName );
  }

  public static BFunctionExpression count( BExpression param1 )
  {
  	// COUNT is the only aggregate here that declares a BInteger result.
  	return make( "COUNT", BInteger.TYPE, param1 );
  }
  
  public static BFunctionExpression count( String fieldName )
  {
  	return make( "COUNT", BInteger.TYPE, fieldName );
  }
  
  
  public static BFunctionExpression max( BExpression param1 )
  {
  	// MAX, MIN and SUM all declare BDouble, even over integer or string fields. Code that reads
  	// getFunctionType sees a double for these.
  	return make( "MAX", BDouble.TYPE, param1 );
  }
  
  public static BFunctionExpression max( String fieldName )
  {
  	return make( "MAX", BDouble.TYPE, fieldName );
  }

  public static BFunctionExpression min( BExpression param1 )
  {
  	return make( "MIN", BDouble.TYPE, param1 );
  }
  
  public static BFunctionExpression min( String fieldName )
  {
  	return make( "MIN", BDouble.TYPE, fieldName );
  }

  public static BFunctionExpression sum( BExpression param1 )
  {
  	return make( "SUM", BDouble.TYPE, param1 );
  }
  
  public static BFunctionExpression sum( String fieldName )
  {
  	return make( "SUM", BDouble.TYPE, fieldName );
  }

  public static BFunctionExpression lower( BExpression param1 )
  {
    // lower and upper use lowercase names while the aggregates use uppercase. The names are passed
    // on as written, so the case seen by whatever evaluates the function differs between these
    // groups.
    return make( "lower", BString.TYPE, param1 );
  }
  
  public static BFunctionExpression lower( String fieldName )
  {
    return make( "lower", BString.TYPE, fieldName );
  }
  
  public static BFunctionExpression upper( BExpression param1 )
  {
    return make( "upper", BString.TYPE, param1 );
  }
  
  public static BFunctionExpression upper( String fieldName )
  {
    return make( "upper", BString.TYPE, fieldName );
  }
}
