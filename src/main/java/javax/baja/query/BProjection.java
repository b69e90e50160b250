package javax.baja.query;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A projection contains a list of projected columns from an extent.
 */
public class BProjection extends BQueryNode{

////////////////////////////////////////////////////////////////
// Property "distinct"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>distinct</code> property.
   * @see #getDistinct
   * @see #setDistinct
   */
  public static final Property distinct = newProperty(0, false, null);

  /** Get the <code>distinct</code> property.*/
  public boolean getDistinct() { return getBoolean(distinct); }
  
  /** Set the <code>distinct</code> property.*/
  public void setDistinct(boolean  v) { setBoolean(distinct, v, null); }
  

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BProjection.class);

  /**
   * A null slot name lets the component pick a unique name, so columns can be appended repeatedly.
   * Returns this so calls can be chained.
   */
  public BProjection add(BProjectionColumn column)
    {
      add(null, column);
      return this;
    }

   public BProjectionColumn[] getProjectionColumns()
  	{
  		// Columns come back in child order, which is the order they were added.
  		return (BProjectionColumn[])getChildren(BProjectionColumn.class);
  	}

  public boolean isDistinct()
    { return getDistinct(); }
  
  /**
   * Chainable form of setDistinct(true); there is no chainable way to clear the flag.
   */
  public BProjection distinct()
    {
      setDistinct(true);
      return this;
    }

  /**
   * Only projection columns, including subclasses, may be children, so getProjectionColumns sees
   * every child.
   */
  public boolean isChildLegal(BComponent child) {
    return child.getType().is(BProjectionColumn.TYPE);
  }
}
