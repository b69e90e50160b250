/* Stand-in for the host framework: an immutable value, shared rather than copied. */
package javax.baja.sys;

public abstract class BSimple
  extends BValue
{
}
