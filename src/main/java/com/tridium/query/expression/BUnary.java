package com.tridium.query.expression;

import javax.baja.query.BExpression;
import javax.baja.query.expression.BUnaryExpression;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Unary expression holding an operator, one operand and a postfix flag. Unlike BBinary.op(), op()
 * here returns the operator untrimmed, so surrounding spaces reach callers.
 */
public class BUnary
    extends BUnaryExpression
{
////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Slot for the <code>operator</code> property.
   *  @see #getOperator
   *  @see #setOperator
   */
  public static final Property operator = newProperty(0, "", null);

  /**
   *  Get the <code>operator</code> property.
   *  @see #operator
   */
  public String getOperator() { return getString(operator); }

  /**
   *  Set the <code>operator</code> property.
   *  @see #operator
   */
  public void setOperator(String v) { setString(operator, v, null); }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Slot for the <code>operand</code> property.
   *  @see #getOperand
   *  @see #setOperand
   */
  public static final Property operand = newProperty(0, new BExpression(), null);

  /**
   *  Get the <code>operand</code> property.
   *  @see #operand
   */
  public BExpression getOperand() { return (BExpression)get(operand); }

  /**
   *  Set the <code>operand</code> property.
   *  @see #operand
   */
  public void setOperand(BExpression v) { set(operand, v, null); }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Slot for the <code>postfix</code> property.
   *  @see #getPostfix
   *  @see #setPostfix
   */
  public static final Property postfix = newProperty(0, false, null);

  /**
   *  Get the <code>postfix</code> property.
   *  @see #postfix
   */
  public boolean getPostfix() { return getBoolean(postfix); }

  /**
   *  Set the <code>postfix</code> property.
   *  @see #postfix
   */
  public void setPostfix(boolean v) { setBoolean(postfix, v, null); }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Default constructor.
   */
  public BUnary()
  {
  }

  /**
   *  Construct around the specified operand and prefix operator.
   */
  public BUnary(String op, BExpression expr)
  {
    // The two-argument form is always prefix: postfix is false.
    this(op, expr, false);
  }

  /**
   *  Construct around the specified operand, operator, and
   *  prefix/postfix notation setting.
   */
  public BUnary(String op, BExpression expr, boolean postfix)
  {
    // Values are stored as given, with no null checks. A false postfix means the operator precedes
    // the operand.
    this.setOperator(op);
    this.setOperand(expr);
    this.setPostfix(postfix);
  }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Get the type for this class.
   */
  public Type getType() { return TYPE; }

  /**
   *  Get the type for the class
   */
  public static final Type TYPE;

////////////////////////////////////////////////////////////////
// BExpression Methods
////////////////////////////////////////////////////////////////

  /** BExpression Method */
  public String op() { return getOperator(); }

  /** BExpression Method */
  public BExpression operand() { return getOperand(); }

  /** BExpression Method */
  public boolean isPostfix() { return getPostfix(); }

////////////////////////////////////////////////////////////////
// Class Initialization
////////////////////////////////////////////////////////////////
  static { TYPE = Sys.loadType(initClassObj()); }
  /**
   * Caches the resolved class across calls.
   */
  private static Class selfClass;
  private static Class initClassObj()
  {
  if (selfClass!=null) return selfClass;
  // The array descriptor's component type is BUnary itself.
  return selfClass=classForName("[Lcom.tridium.query.expression.BUnary;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

}
