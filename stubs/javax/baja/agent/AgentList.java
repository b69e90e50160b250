/* Stand-in for the host framework: an ordered list of agent types, the first the default. */
package javax.baja.agent;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.Type;

public class AgentList
{
  public AgentList(Type... agents) { this.agents = agents; }

  public AgentList filter(AgentFilter filter)
  {
    List<Type> kept = new ArrayList<>();
    for (Type agent : agents)
      if (filter.accepts(agent)) kept.add(agent);
    return new AgentList(kept.toArray(new Type[0]));
  }

  public int size() { return agents.length; }

  /** The first agent type; its getInstance() makes a new agent. */
  public Type getDefault() { return agents[0]; }

  private final Type[] agents;
}
