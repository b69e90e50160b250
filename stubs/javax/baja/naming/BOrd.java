/* Stand-in for the host framework: an ord, the text that locates an object. */
package javax.baja.naming;

import javax.baja.sys.BSimple;
import javax.baja.sys.Context;

public final class BOrd
  extends BSimple
{
  public static final BOrd NULL = new BOrd("null");

  public static BOrd make(String ord) { return new BOrd(ord); }

  private BOrd(String ord) { this.ord = ord; }

  public String toString(Context cx) { return ord; }

  private final String ord;
}
