package com.tridium.query;

import javax.baja.query.BExpression;
import javax.baja.query.BProjectionColumn;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BProjCol implements BProjectionColumn.
 */
public class BProjCol
  extends BProjectionColumn
{
  
/*-
  class BProjCol
  {
    property alias : String = ""
      
    BProjectionColumn as(String alias)
    boolean hasAlias()
  }
-*/

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "alias"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code alias} property.
   * @see com.tridium.query.BProjCol#getAlias
   * @see com.tridium.query.BProjCol#setAlias
   */
  public static final Property alias = newProperty(0, "", null);
  
  /**
   * Get the {@code alias} property.
   * @see com.tridium.query.BProjCol#alias
   */
  public String getAlias() { return getString(alias); }
      
  /**
   * Set the {@code alias} property.
   * @see com.tridium.query.BProjCol#alias
   */
  public void setAlias(String v) { setString(alias, v, null); }

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////  

  /** The static Type instance of this class. */
  public static final Type TYPE = Sys.loadType(BProjCol.class);
  
  /** No-arg constructor. */
  public BProjCol() {}

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BProjCol(BExpression expr)
  {
    // Unlike BOrderByCol, the expression is handed to the BProjectionColumn constructor; the alias
    // starts as the empty string.
    super(expr);
  }            

  /**
   * Get the type.
   */
  public Type getType() { return TYPE; }

//////////////////////////////////////////////////////////////////
// Projection methods 
//////////////////////////////////////////////////////////////////  

  public BProjectionColumn as(String alias)
  {
    // A null alias is stored as the empty string, which is how this class marks a column with no
    // alias.
    setAlias(alias == null ? "" : alias);
    return this;
  }

  public boolean hasAlias()
  {
    // Any non-empty alias counts, even whitespace; the visitor appends an alias clause only when
    // this returns true.
    return !getAlias().equals("");
  }
    
}
