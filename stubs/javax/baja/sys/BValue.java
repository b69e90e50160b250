/* Stand-in for the host framework: a value that a component can hold. */
package javax.baja.sys;

public abstract class BValue
  extends BObject
{
}
