/* Stand-in for the host framework: a frozen property slot, named by Sys.loadType. */
package javax.baja.sys;

public final class Property
{
  Property(Object defaultValue) { this.defaultValue = defaultValue; }

  public String getName() { return name; }

  final Object defaultValue;
  String name;
}
