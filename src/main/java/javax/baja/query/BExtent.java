package javax.baja.query;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  BExtent
 */
public abstract class BExtent
  extends BQueryNode
{
////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  /**
   *  Default constructor.
   */
  public BExtent()
  {
  }

  /**
   *  A list of type names that are part of this particular extent.  If the
   *  length of this array is 0, then the extent is of "any" type.
   */
  public abstract String[] list();

  /**
   *  Return true if this extent is an "any" i.e. list().length == 0
   */
  public final boolean isBaseExtent() { return list().length == 0; }


  /**
   *  Return true if this extent is a BTypedExtent.
   */
  public final boolean isTypedExtent() { return (this instanceof BTypedExtent); }

  /**
   *  Return this as a BTypedExtent.
   */
  public final BTypedExtent asTypedExtent() { return (BTypedExtent)this; }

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
// Class Initialization
////////////////////////////////////////////////////////////////
  static { TYPE = Sys.loadType(initClassObj()); }
  private static Class selfClass;
  private static Class initClassObj()
  {
  if (selfClass!=null) return selfClass;
  // The component type of this array class is BExtent itself.
  return selfClass=classForName("[Ljavax.baja.query.BExtent;",false);
  }
  static Class classForName(String name, boolean isArray) 
  { try { Class c = Class.forName(name); return isArray?c:c.getComponentType(); } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

////////////////////////////////////////////////////////////////
// Factory Methods
////////////////////////////////////////////////////////////////

  /**
   *  Construct with a single type from the specified type.
   */
  public static BSingleExtent make(Type t)
  {
    // Always a BSingleExtent around the one given type.
    return new BSingleExtent(t);
  }

}
