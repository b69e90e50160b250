package javax.baja.query.expression;

import javax.baja.query.BExpression;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
  BFunctionExpression represents an expression which invokes functions.
  A function may be implemented by the query runtime or an underlying database.
  The runtime does not have knowledge of the types or the functions, therefore
  the expression is considered fundamentally untyped. This may make strict type checking
  visitors not implementable.
  <p>
  Functions in a query are identified by their name.  Ideally, the name
  should be similar to the name used by an underlying database implementation.
  <p>
  Sample functions include AVG, COUNT, SUM, MIN, MAX, LOWER and UPPER.
  <p>
  Functions require a list of BExpressions that are passed into the function as 
  its parameters.

**/
public abstract class BFunctionExpression
  extends BExpression
{
  /**
    Use function's name to determine the query to execute, and the
    parameters to pass to the function.
  **/ 
  public abstract String getFunctionName();
  
  /**
   * Arguments in call order. Funcs wraps a single argument in a one-element array, so a
   * one-argument function still returns an array of length one here.
   */
  public abstract BExpression[] getParameters();

  /**
    Return the BSimple type of the value returned by this function.
    @return the type of value to be returned by this function or
    BNull.Type if the type is not known in advance.
  **/
  public abstract Type getFunctionType();
  
  /**
    Return true if only distinct values should be returned.
  **/
  public abstract boolean isDistinct();
  
  /**
    Set whether only distinct values should be returned.
  **/
  public abstract void setDistinct( boolean distinct );
  
  /**
    Fluent API style.
  **/
  public final BFunctionExpression distinct()
  {
    // Goes through setDistinct so any subclass override applies.
    setDistinct( true );
    // Returning this lets calls chain, as in Funcs.count("name").distinct(), which gives a COUNT
    // with the distinct flag set.
    return this;
  }

/*+ ------------BEGIN BAJA AUTO GENERATED CODE------------ +*/

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFunctionExpression.class);

/*+ ------------END BAJA AUTO GENERATED CODE-------------- +*/

}
