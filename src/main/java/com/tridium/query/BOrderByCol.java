package com.tridium.query;

import javax.baja.query.BExpression;
import javax.baja.query.BOrderByColumn;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BOrderByCol implements BOrderByColumn.
 */
public class BOrderByCol
  extends BOrderByColumn
{

/*-
  class BOrderByCol
  {
    property ascending : boolean = true 
    
    BOrderByColumn asc();
    BOrderByColumn desc();
  }
-*/

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "ascending"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code ascending} property.
   * @see com.tridium.query.BOrderByCol#getAscending
   * @see com.tridium.query.BOrderByCol#setAscending
   */
  public static final Property ascending = newProperty(0, true, null);

  /**
   * Get the {@code ascending} property.
   * @see com.tridium.query.BOrderByCol#ascending
   */
  public boolean getAscending() { return getBoolean(ascending); }
    
  /**
   * Set the {@code ascending} property.
   * @see com.tridium.query.BOrderByCol#ascending
   */
  public void setAscending(boolean v) { setBoolean(ascending, v, null); }

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  /** The static Type instance of this class. */
  public static final Type TYPE = Sys.loadType(BOrderByCol.class);

  /** No-arg constructor. */
  public BOrderByCol() {}

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
  /**
   * Constructor taking the column expression.
   */
  public BOrderByCol(BExpression expr)
  {
    // The column expression is added as a dynamic slot with no name given; the ascending property
    // keeps its default of true.
    add(null, expr);
  }

/**
   * Get the type.
   */
  public Type getType() { return TYPE; }

  /**
   * Set the column's sort-order ascending (default).
   */
  public BOrderByColumn asc()
  {
    // Returns this so calls can be chained, e.g. new BOrderByCol(expr).desc(); the last call wins.
    setAscending(true);
    return this;
  }

  /**
   * Set the column's sort-order descending.
   */
  public BOrderByColumn desc()
  {
    // Stored as ascending=false; the query string then ends this column with DESC instead of ASC.
    setAscending(false);
    return this;
  }
    
  /**
   * Is this column in ascending order?
   */
  public boolean isAscending()
  {
    // Reads the stored property, so a value set directly through setAscending is seen here as
    // well.
    return getAscending();
  }
      
}
