package com.tridium.query.expression;

import javax.baja.nre.util.TextUtil;
import javax.baja.query.expression.BFieldExpression;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Field reference stored as one dotted path string. getField() trims the whole path, and
 * getParts() splits it on '.' and trims each part.
 */
public class BField
    extends BFieldExpression
{
////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Slot for the <code>fieldPath</code> property.
   *  @see #getFieldPath
   *  @see #setFieldPath
   */
  public static final Property fieldPath = newProperty(0, "", null);

  /**
   *  Get the <code>fieldPath</code> property.
   *  @see #fieldPath
   */
  public String getFieldPath() { return getString(fieldPath); }

  /**
   *  Set the <code>fieldPath</code> property.
   *  @see #fieldPath
   */
  public void setFieldPath(String v) { setString(fieldPath, v, null); }

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Default constructor.
   */
  public BField()
  {
  }

  /**
   *  Construct around the specified field path.
   */
  public BField(String field)
  {
    // The path is stored untrimmed; only the getters trim.
    setFieldPath(field);
  }

  /**
   *  Construct around the specified path parts, joined with '.'.
   */
  public BField(String[] parts)
  {
    // Parts are joined with '.', each part trimmed, so {" a ", "b"} becomes "a.b". An empty array
    // gives "", and a null element throws.
    StringBuffer s = new StringBuffer();
    for (int i=0; i<parts.length; ++i)
    {
      if (i > 0) s.append('.');
      s.append(parts[i].trim());
    }
    setFieldPath(s.toString());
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
  public String getField() { return getFieldPath().trim(); }

  /**
   * Splitting on '.' with trimming gives back the parts used by the array constructor, e.g. "a .
   * b" yields {"a", "b"}.
   */
  public String[] getParts() { return TextUtil.splitAndTrim(getFieldPath(), '.'); }

////////////////////////////////////////////////////////////////
// Class Initialization
////////////////////////////////////////////////////////////////
  static { TYPE = Sys.loadType(initClassObj()); }
  private static Class selfClass;
  private static Class initClassObj()
  {
  if (selfClass!=null) return selfClass;
  // Array descriptor plus false yields BField itself as the component type.
  return selfClass=classForName("[Lcom.tridium.query.expression.BField;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

}
