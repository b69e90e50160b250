/* Stand-in for the host framework: a simple double value. */
package javax.baja.sys;

public final class BDouble
  extends BSimple
{
  public static final Type TYPE = Sys.loadType(BDouble.class);

  public static BDouble make(double value) { return new BDouble(value); }

  private BDouble(double value) { this.value = value; }

  public String toString(Context cx) { return String.valueOf(value); }

  private final double value;
}
