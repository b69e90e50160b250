/* Stand-in for the host framework: a space, whose agents a caller's space lists. */
package javax.baja.space;

import javax.baja.agent.AgentList;
import javax.baja.sys.BComponent;

public class BSpace
  extends BComponent
{
  /** The agent types of this space: none unless a subclass lists them. */
  public AgentList getAgents() { return new AgentList(); }
}
