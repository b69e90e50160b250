/*
 * Static helpers build predicate expressions as binary and unary expression trees. Each comparison
 * operator is passed to Exprs.binary as a plain string token such as "=", "!=", "IN" or "LIKE".
 * Most operators come in the same overload set: field name with value, Property with value,
 * expression with value, two field names, two Properties, and two expressions. The Property
 * overloads reduce to the name overloads, and the name overloads wrap names with field and values
 * with simple. The always-true and always-false expressions are built once when the class loads
 * and copied on each request.
 */
package javax.baja.query.util;

import javax.baja.query.BExpression;
import javax.baja.query.BPredicate;
import javax.baja.sys.BInteger;
import javax.baja.sys.BSimple;
import javax.baja.sys.BString;
import javax.baja.sys.Property;

/**
 * Util methods used to program predicate queries.
 */
public class Predicates
  extends Exprs
{
  
  //------------------------------------------------------------------------------
  // Relational Operators
  //------------------------------------------------------------------------------

  public static BExpression and( BExpression e1, BExpression e2 ) { return binary( e1, "AND", e2 ); }
  /**
   * A field name on the left and a value on the right become field(name) = simple(value). For
   * example, eq("name", BString.make("x")) yields a BBinary of the field "name", the token "=",
   * and a simple string expression.
   */
  public static BExpression eq( String f1Name, BSimple rhs ) { return binary( f1Name, "=", rhs ); }
  public static BExpression eq( Property f1Prop, BSimple rhs ) { return eq( f1Prop.getName(), rhs ); }
  /**
   * Here the left side can be any expression, such as a function result, and only the right-hand
   * value is wrapped with simple.
   */
  public static BExpression eq( BExpression e1, BSimple rhs ) { return binary( e1, "=", simple(rhs) ); }
  /**
   * Both strings are field names, so eq("a", "b") compares field a with field b. To compare a
   * field with a string constant, pass a BString to the value overload instead.
   */
  public static BExpression eq( String f1Name, String f2Name ) { return binary( f1Name, "=", f2Name ); }
  public static BExpression eq( Property f1Prop, Property f2Prop ) { return eq( f1Prop.getName(), f2Prop.getName() ); }
  /**
   * Both operands are passed straight to Exprs.binary without wrapping, so either side may already
   * be a compound expression.
   */
  public static BExpression eq( BExpression lhs, BExpression rhs ) { return binary( lhs, "=", rhs ); }
  public static BExpression ge( String f1Name, BSimple rhs ) { return binary( f1Name, ">=", rhs ); }
  public static BExpression ge( Property f1Prop, BSimple rhs ) { return ge( f1Prop.getName(), rhs ); }
  public static BExpression ge( BExpression e1, BSimple rhs ) { return binary( e1, ">=", simple(rhs) ); }
  public static BExpression ge( String f1Name, String f2Name ) { return binary( f1Name, ">=", f2Name ); }
  public static BExpression ge( Property f1Prop, Property f2Prop ) { return ge( f1Prop.getName(), f2Prop.getName() ); }
  public static BExpression ge( BExpression lhs, BExpression rhs ) { return binary( lhs, ">=", rhs ); }
  public static BExpression gt( String f1Name, BSimple rhs ) { return binary( f1Name, ">", rhs ); }
  public static BExpression gt( Property f1Prop, BSimple rhs ) { return gt( f1Prop.getName(), rhs ); }
  public static BExpression gt( BExpression e1, BSimple rhs ) { return binary( e1, ">", simple(rhs) ); }
  public static BExpression gt( String f1Name, String f2Name ) { return binary( f1Name, ">", f2Name ); }
  public static BExpression gt( Property f1Prop, Property f2Prop ) { return gt( f1Prop.getName(), f2Prop.getName() ); }
  public static BExpression gt( BExpression lhs, BExpression rhs ) { return binary( lhs, ">", rhs ); }

  /**
   * Exprs.list wraps each value with simple and adds it in array order, so in("id", {1, 2})
   * becomes field id IN (simple 1, simple 2). An empty array gives an empty list, and a null array
   * fails when its length is read.
   */
  public static BExpression in( String f1Name, BSimple[] rhsList ) { return binary( field(f1Name), "IN", list(rhsList) ); }
  public static BExpression in( Property f1Prop, BSimple[] rhsList ) { return in( f1Prop.getName(), rhsList ); }
  public static BExpression in( BExpression e1, BSimple[] rhsList ) { return binary( e1, "IN", list(rhsList) ); }

  public static BExpression le( String f1Name, BSimple rhs ) { return binary( f1Name, "<=", rhs ); }
  public static BExpression le( Property f1Prop, BSimple rhs ) { return le( f1Prop.getName(), rhs ); }
  public static BExpression le( BExpression e1, BSimple rhs ) { return binary( e1, "<=", simple(rhs) ); }
  public static BExpression le( String f1Name, String f2Name ) { return binary( f1Name, "<=", f2Name ); }
  public static BExpression le( Property f1Prop, Property f2Prop ) { return le( f1Prop.getName(), f2Prop.getName() ); }
  public static BExpression le( BExpression lhs, BExpression rhs ) { return binary( lhs, "<=", rhs ); }

  /**
   * The pattern is taken only as a BString value, and there are no field-to-field or
   * two-expression LIKE overloads.
   */
  public static BExpression like( String f1Name, BString rhs ) { return binary( f1Name, "LIKE", rhs ); }
  public static BExpression like( Property f1Prop, BString rhs ) { return like( f1Prop.getName(), rhs ); }
  public static BExpression like( BExpression e1, BString rhs ) { return binary( e1, "LIKE", simple(rhs) ); }

  /**
   * The lt and ne groups list their overloads in a different order from the others but offer the
   * same set.
   */
  public static BExpression lt( String f1Name, BSimple rhs ) { return binary( f1Name, "<", rhs ); }
  public static BExpression lt( BExpression e1, BSimple rhs ) { return binary( e1, "<", simple(rhs) ); }
  public static BExpression lt( Property f1Prop, BSimple rhs ) { return lt( f1Prop.getName(), rhs ); }
  public static BExpression lt( String f1Name, String f2Name ) { return binary( f1Name, "<", f2Name ); }
  public static BExpression lt( Property f1Prop, Property f2Prop ) { return lt( f1Prop.getName(), f2Prop.getName() ); }
  public static BExpression lt( BExpression lhs, BExpression rhs ) { return binary( lhs, "<", rhs ); }

  public static BExpression ne( String f1Name, BSimple rhs ) { return binary( f1Name, "!=", rhs ); }
  public static BExpression ne( BExpression e1, BSimple rhs ) { return binary( e1, "!=", simple(rhs) ); }
  public static BExpression ne( Property f1Prop, BSimple rhs ) { return ne( f1Prop.getName(), rhs ); }
  public static BExpression ne( String f1Name, String f2Name ) { return binary( f1Name, "!=", f2Name ); }
  public static BExpression ne( Property f1Prop, Property f2Prop ) { return ne( f1Prop.getName(), f2Prop.getName() ); }
  public static BExpression ne( BExpression lhs, BExpression rhs ) { return binary( lhs, "!=", rhs ); }

  /**
   * The operand is wrapped in a prefix NOT, built with postfix false.
   */
  public static BExpression not( BExpression operand ) { return unary( "NOT", operand); }
  /**
   * Make a logical <b>copy</b> of the predicate's expressions.
   * Return a BExpression which when executed is logically the equivalent
   * of testing the predicate's test
   *
   * @param      p
   * @return     an expression with the logical opposite of the boolean expression contained by the predicate
   */
  public static BExpression not(BPredicate p) { return not((BExpression) p.getPredicateExpr().newCopy()); }

  /**
   * Grouping follows the tree rather than operator precedence, so or(and(a, b), c) means (a AND b)
   * OR c.
   */
  public static BExpression or( BExpression e1, BExpression e2 ) { return binary( e1, "OR", e2 ); }

  /**
   * Build a expression that is always true (1 = 1).
   * @return     a BExpression that when evaluated will always return true
   */
  public static BExpression TRUE()  { return TRUE.newExprCopy(); }

  /**
   * Build a expression that is always false (1 = 2). Similiar to {@link #TRUE()}
   * @return     a BExpression that when evaluated will always return false
   */
  public static BExpression FALSE() { return FALSE.newExprCopy(); }

  /**
   * The shared constants are never returned directly: TRUE() and FALSE() each hand out a
   * newExprCopy.
   */
  protected static final BExpression TRUE  = eq( simple(BInteger.make(1)), simple(BInteger.make(1)));
  /**
   * The two sides are the integer literals 1 and 2, so the comparison never holds.
   */
  protected static final BExpression FALSE = eq( simple(BInteger.make(1)), simple(BInteger.make(2)));

}
