/* Stand-in for the host framework: the base of the framework's interface types. */
package javax.baja.sys;

public interface BInterface
{
}
