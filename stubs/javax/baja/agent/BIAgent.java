/* Stand-in for the host framework: the mark of a type that a space offers as an agent. */
package javax.baja.agent;

import javax.baja.sys.BInterface;

public interface BIAgent
  extends BInterface
{
}
