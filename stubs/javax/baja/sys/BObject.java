/* Stand-in for the host framework: the root of every object, with its Type and its text. */
package javax.baja.sys;

public abstract class BObject
{
  /** The Type registered for this object's own class; the library's classes override this. */
  public Type getType() { return Sys.loadType(getClass()); }

  public boolean isNull() { return false; }

  public String toString(Context cx) { return getType().toString(); }

  public String toString() { return toString(null); }
}
