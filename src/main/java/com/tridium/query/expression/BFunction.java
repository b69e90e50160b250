package com.tridium.query.expression;

import javax.baja.query.BExpression;
import javax.baja.query.expression.BFunctionExpression;
import javax.baja.query.expression.BListExpression;
import javax.baja.sys.BDouble;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * Function call expression with a name, a parameter list, a distinct flag and a return type spec.
 * By default the name is "COUNT" and the return type is the double type spec.
 */
public class BFunction
    extends BFunctionExpression
{
////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Slot for the <code>function</code> property.
   *  @see #getFunction
   *  @see #setFunction
   */
  public static final Property function = newProperty(0, "COUNT", null);

  /**
   *  Get the <code>function</code> property.
   *  @see #function
   */
  public String getFunction() { return getString(function); }

  /**
   *  Set the <code>function</code> property.
   *  @see #function
   */
  public void setFunction(String v) { setString(function, v, null); }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Slot for the <code>parameterList</code> property.
   *  @see #getParameterList
   *  @see #setParameterList
   */
  public static final Property parameterList = newProperty(0, new BListExpression(), null);

  /**
   *  Get the <code>parameterList</code> property.
   *  @see #parameterList
   */
  public BListExpression getParameterList() { return (BListExpression)get(parameterList); }

  /**
   *  Set the <code>parameterList</code> property.
   *  @see #parameterList
   */
  public void setParameterList(BListExpression v) { set(parameterList, v, null); }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Slot for the <code>distinct</code> property.
   *  @see #getDistinct
   *  @see #setDistinct
   */
  public static final Property distinct = newProperty(0, false, null);

  /**
   *  Get the <code>distinct</code> property.
   *  @see #distinct
   */
  public boolean getDistinct() { return getBoolean(distinct); }

  /**
   *  Set the <code>distinct</code> property.
   *  @see #distinct
   */
  public void setDistinct(boolean v) { setBoolean(distinct, v, null); }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Slot for the <code>returnType</code> property.
   *  @see #getReturnType
   *  @see #setReturnType
   */
  public static final Property returnType = newProperty(5, BDouble.TYPE.getTypeSpec(), null);

  /**
   *  Get the <code>returnType</code> property.
   *  @see #returnType
   */
  public BTypeSpec getReturnType() { return (BTypeSpec)get(returnType); }

  /**
   *  Set the <code>returnType</code> property.
   *  @see #returnType
   */
  public void setReturnType(BTypeSpec v) { set(returnType, v, null); }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Default construcor.
   */
  public BFunction()
  {
  }

  /**
   *  Construct around the specified function name and parameters.
   */
  public BFunction(String func, BExpression[] parameters)
  {
    // Only the name is set here, so the return type stays at the double type spec default.
    this.setFunction(func);

    // Parameters are appended to the existing parameterList in array order, after whatever it
    // already holds. An empty array adds nothing, and a null array throws.
    for (int i=0; i<parameters.length; i++)
      getParameterList().add(parameters[i]);
  }

  /**
   *  Construct around the specified function name, return type and parameters.
   */
  public BFunction(String func, BTypeSpec resultType, BExpression[] parameters)
  {
    // The name is set first, then the return type replaces the default spec. getFunctionType()
    // resolves whatever spec ends up stored here.
    this.setFunction(func);
    this.setReturnType(resultType);

    // Same append rule as the other constructor: array order kept, nothing added for an empty
    // array.
    for (int i=0; i<parameters.length; i++)
      getParameterList().add(parameters[i]);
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
  public String getFunctionName() { return getFunction(); }

  /** BExpression Method - Get the function parameters. */
  public BExpression[] getParameters()  { return getParameterList().getExpressions(); }

  /** BExpression Function Method - Get the return type of the function. */
  public Type getFunctionType() { return getReturnType().getResolvedType(); }

  /** BExpression Method - Get whether the function is distinct. */
  public boolean isDistinct() { return getDistinct(); }

////////////////////////////////////////////////////////////////
// Class Initialization
////////////////////////////////////////////////////////////////
  static { TYPE = Sys.loadType(initClassObj()); }
  private static Class selfClass;
  private static Class initClassObj()
  {
  if (selfClass!=null) return selfClass;
  // Loads the array class by name and returns its component type, BFunction.
  return selfClass=classForName("[Lcom.tridium.query.expression.BFunction;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

}
