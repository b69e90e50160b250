/* Stand-in for the host framework: a simple int value. */
package javax.baja.sys;

public final class BInteger
  extends BSimple
{
  public static final Type TYPE = Sys.loadType(BInteger.class);

  public static BInteger make(int value) { return new BInteger(value); }

  private BInteger(int value) { this.value = value; }

  public String toString(Context cx) { return String.valueOf(value); }

  private final int value;
}
