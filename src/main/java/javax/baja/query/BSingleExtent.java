package javax.baja.query;

import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * Extent for a single type (including subtypes).
 */
public class BSingleExtent
  extends BTypedExtent
{

////////////////////////////////////////////////////////////////
// Property "baseExtent"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>baseExtent</code> property.
   * @see #getBaseExtent
   * @see #setBaseExtent
   */
  public static final Property baseExtent = newProperty(0, BTypeSpec.DEFAULT, BFacets.make("showAbstract", true));

  /**
   * The property facet allows abstract types to be chosen as the base; the extent also covers
   * subtypes.
   */
  public BTypeSpec getBaseExtent() { return (BTypeSpec)get(baseExtent); }
  public void setBaseExtent(BTypeSpec spec) { set(baseExtent, spec, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSingleExtent.class);
  
////////////////////////////////////////////////////////////////
// Constructors
////////////////////////////////////////////////////////////////
  public BSingleExtent() {}
  /**
   * Stores the type as its type spec, so the property holds only the spec.
   */
  public BSingleExtent(Type type) { this(type.getTypeSpec()); }
  public BSingleExtent(BTypeSpec baseExtent)
    { setBaseExtent(baseExtent); }

////////////////////////////////////////////////////////////////
// BTypedExtent
////////////////////////////////////////////////////////////////

  /**
   * Return the resolved base extent type, or none if the base extent is the default.
   */
  public Type[] listTypes() {
    // Identity check: only the shared DEFAULT instance gives an empty list. Any other spec is
    // resolved, even one equal to the default.
    if (getBaseExtent() == BTypeSpec.DEFAULT) return new Type[0];
    // Always at most one type, the resolved base; subtypes are not listed.
    return new Type[] { getBaseExtent().getResolvedType()};
  }

  
}
