/* Stand-in for the host framework: the "module:Name" text that names a Type. */
package javax.baja.util;

import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTypeSpec
  extends BSimple
{
  /** A spec of its own that names no type. */
  public static final BTypeSpec DEFAULT = new BTypeSpec("");

  public static BTypeSpec make(String spec) { return new BTypeSpec(spec); }

  private BTypeSpec(String spec) { this.spec = spec; }

  /** The registered Type that this spec names. */
  public Type getResolvedType() { return Sys.getType(spec); }

  public String toString(Context cx) { return spec; }

  private final String spec;
}
