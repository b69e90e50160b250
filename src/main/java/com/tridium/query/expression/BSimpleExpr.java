package com.tridium.query.expression;

import javax.baja.query.expression.BSimpleExpression;
import javax.baja.sys.BSimple;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  BSimple expression.
 */
public class BSimpleExpr
    extends BSimpleExpression
{
////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Slot for the <code>simple</code> property.
   *  @see #getSimple
   *  @see #setSimple
   */
  public static final Property simple = newProperty(0, BString.make("null"), null);

  /**
   *  Get the <code>simple</code> property.
   *  @see #simple
   */
  public BSimple getSimple() { return (BSimple)get(simple); }

  /**
   *  Set the <code>simple</code> property.
   *  @see #simple
   */
  public void setSimple(BSimple v) { set(BSimpleExpr.simple, v, null); }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Default constructor.
   */
  public BSimpleExpr()
  {
  }

  /**
   *  Construct to the specified simple.
   */
  public BSimpleExpr(BSimple v)
  {
    // Stores the given value. A default-constructed instance instead holds the string "null" as a
    // BString, which is not BNull.
    setSimple(v);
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
  public BSimple getSimpleValue() { return getSimple(); }

////////////////////////////////////////////////////////////////
// Class Initialization
////////////////////////////////////////////////////////////////
  static { TYPE = Sys.loadType(initClassObj()); }
  /**
   * Cached so the name lookup happens only once.
   */
  private static Class selfClass;
  private static Class initClassObj()
  {
  if (selfClass!=null) return selfClass;
  // The component type of this array class is BSimpleExpr itself.
  return selfClass=classForName("[Lcom.tridium.query.expression.BSimpleExpr;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

}
