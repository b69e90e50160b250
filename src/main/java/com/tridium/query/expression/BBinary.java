package com.tridium.query.expression;

import javax.baja.query.BExpression;
import javax.baja.query.expression.BBinaryExpression;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Binary expression node holding a left operand, operator text and right operand as properties.
 * lhs(), op() and rhs() expose them for the BExpression contract, and op() trims the operator on
 * the way out.
 */
public class BBinary
    extends BBinaryExpression
{
////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Slot for the <code>left</code> property.
   *  @see #getLeft
   *  @see #setLeft
   */
  public static final Property left = newProperty(0, new BExpression(), null);

  /**
   *  Get the <code>left</code> property.
   *  @see #left
   */
  public BExpression getLeft() { return (BExpression)get(left); }

  /**
   *  Set the <code>left</code> property.
   *  @see #left
   */
  public void setLeft(BExpression v) { set(left, v, null); }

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
   *  Slot for the <code>right</code> property.
   *  @see #getRight
   *  @see #setRight
   */
  public static final Property right = newProperty(0, new BExpression(), null);

  /**
   *  Get the <code>right</code> property.
   *  @see #right
   */
  public BExpression getRight() { return (BExpression)get(right); }

  /**
   *  Set the <code>right</code> property.
   *  @see #right
   */
  public void setRight(BExpression v) { set(right, v, null); }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Default constructor.
   */
  public BBinary()
  {
  }

  /**
   *  Construct around the specified left operand, operator, and right operand.
   */
  public BBinary(BExpression lhs, String op, BExpression rhs)
  {
    // Each part is stored as given, with no null or blank checks here.
    setLeft(lhs);
    // The operator is kept untrimmed, so " AND " and "AND" differ in getOperator() but read the
    // same through op().
    setOperator(op);
    setRight(rhs);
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
  public BExpression lhs() { return getLeft(); }

  /** BExpression Method */
  public String op()    { return getOperator().trim(); }

  /** BExpression Method */
  public BExpression rhs() { return getRight(); }

////////////////////////////////////////////////////////////////
// Class Initialization
////////////////////////////////////////////////////////////////
  static { TYPE = Sys.loadType(initClassObj()); }
  /**
   * Caches the class so the lookup by name runs at most once.
   */
  private static Class selfClass;
  private static Class initClassObj()
  {
  if (selfClass!=null) return selfClass;
  // The "[L...;" name denotes the array class. Passing false makes classForName return its
  // component type, which is BBinary itself.
  return selfClass=classForName("[Lcom.tridium.query.expression.BBinary;",false);
  }
  /**
   * With isArray true the named class comes back as is. With false its component type comes back,
   * which is null for a non-array name. A missing class turns into NoClassDefFoundError, so the
   * static initializer fails and the class cannot load.
   */
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

}
