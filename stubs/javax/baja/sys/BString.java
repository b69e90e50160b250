/* Stand-in for the host framework: a simple String value. */
package javax.baja.sys;

public final class BString
  extends BSimple
{
  public static final Type TYPE = Sys.loadType(BString.class);

  public static BString make(String value) { return new BString(value); }

  private BString(String value) { this.value = value; }

  public String toString(Context cx) { return String.valueOf(value); }

  private final String value;
}
