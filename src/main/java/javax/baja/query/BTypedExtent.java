package javax.baja.query;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BTypedExtent extends BExtent and exposes the information of all type for the extent.
 */
public abstract class BTypedExtent
  extends BExtent
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTypedExtent.class);

  
////////////////////////////////////////////////////////////////
// BExtent
////////////////////////////////////////////////////////////////

  /**
   * List the query types for this extent as strings (not including
   * subclasses).
   */
  public String[] list()
  {
     // The result has one string per type, in the order listTypes returns them.
     Type[] types = listTypes();
     String[] names = new String[types.length];

     // When listTypes is empty, the result is an empty array, not null.
     for (int i=0; i<types.length; ++i)
      names[i] = types[i].getTypeSpec().toString();

      return names;
  }  
  
  /**
   * List the query types for this extent as Types
   * (not including subclasses).
   */
  public abstract Type[] listTypes();
      
  
}
