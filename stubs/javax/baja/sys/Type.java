/* Stand-in for the host framework: the type of a class, with a "module:Name" type spec. */
package javax.baja.sys;

import javax.baja.util.BTypeSpec;

public final class Type
{
  Type(Class<?> cls)
  {
    this.cls = cls;
    String name = cls.getName();
    String pkg = name.substring(0, Math.max(0, name.lastIndexOf('.')));
    spec = BTypeSpec.make(pkg.substring(pkg.lastIndexOf('.') + 1) + ':' + name.substring(name.lastIndexOf('.') + 1));
  }

  /** True for the same class, a subclass or an implementation of t. */
  public boolean is(Type t) { return t.cls.isAssignableFrom(cls); }

  public BTypeSpec getTypeSpec() { return spec; }

  /** A new instance of this type, made by its no-arg constructor. */
  public Object getInstance()
  {
    try { return cls.getDeclaredConstructor().newInstance(); }
    catch (ReflectiveOperationException e) { throw new IllegalStateException("Cannot make " + this, e); }
  }

  public String toString() { return spec.toString(); }

  private final Class<?> cls;
  private final BTypeSpec spec;
}
