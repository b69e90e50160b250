/* Stand-in for the host framework: facets that describe a property, as key=value text. */
package javax.baja.sys;

public final class BFacets
  extends BSimple
{
  public static BFacets make(String key, boolean value) { return new BFacets(key + '=' + value); }

  private BFacets(String text) { this.text = text; }

  public String toString(Context cx) { return text; }

  private final String text;
}
