/* Stand-in for the host framework: the context of a call; this stand-in reads none. */
package javax.baja.sys;

public interface Context
{
}
