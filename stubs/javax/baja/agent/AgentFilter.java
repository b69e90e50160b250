/* Stand-in for the host framework: keeps the agent types of one type or its subtypes. */
package javax.baja.agent;

import javax.baja.sys.Type;

public final class AgentFilter
{
  public static AgentFilter is(Type type) { return new AgentFilter(type); }

  private AgentFilter(Type type) { this.type = type; }

  boolean accepts(Type agent) { return agent.is(type); }

  private final Type type;
}
