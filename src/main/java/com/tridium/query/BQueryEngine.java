package com.tridium.query;

import javax.baja.agent.AgentFilter;
import javax.baja.agent.AgentList;
import javax.baja.agent.BIAgent;
import javax.baja.naming.BOrd;
import javax.baja.query.BQuery;
import javax.baja.query.QueryRuntimeException;
import javax.baja.space.BSpace;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BQueryEngine represents an internal query engine
 * used to provide support for processing queries.
 * Derived classes translate queries into an internal
 * operation for that query engine.
 */
public abstract class BQueryEngine
  extends BObject
  implements BIAgent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

/** The static Type instance of this class. */
  public static final Type TYPE = Sys.loadType(BQueryEngine.class);
  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
  /**
   * No-arg constructor.
   */
  public BQueryEngine() 
  {    
    // Starts with a NULL base ord, so compile(query) throws until an ord is supplied through
    // compile(query, ord).
    this(BOrd.NULL);
  }
  
  /** 
   * Query engines are typically created with a base ord. 
   * The base ord is used to resolve local references into 
   * internal objects of whatever database is being queried.
   */
  public BQueryEngine(BOrd baseOrd) 
  { 
    // Kept for compile(query); it is replaced by the ord passed to every compile(query, ord) call.
    this.baseOrd = baseOrd;
  }

  /**
   * Get the type.
   */
  public Type getType() { return TYPE; }
  
  /**
   * Compiles a query of this type.  The specifics of this implementation
   * are entirely determined by the specific derivation of a query engine.  
   * Throws QueryRuntimeException if the base ord is NULL.
   */
  public final BICompiledQuery compile(BQuery query, BOrd baseOrd)
    throws QueryRuntimeException
  {
    // The ord is stored before the check, so it becomes the default for later compile(query)
    // calls, even when it is NULL and this call throws.
    this.baseOrd = baseOrd;
    if (baseOrd == BOrd.NULL)
      throw new QueryRuntimeException("Query engine never initialized with a base ord.");

    // Subclasses see the new ord in baseOrd while doCompile runs.
    return doCompile(query);
  }
  
  /**
   * Compiles a query using this engine's current base ord,
   * which must not be NULL.
   */
  public final BICompiledQuery compile(BQuery query)
    throws QueryRuntimeException
  {    
    return compile(query, baseOrd);
  }  

  /**
   * Perform the compilation of the query.  
   */
  protected abstract BICompiledQuery doCompile(BQuery query);
  
//////////////////////////////////////////////////////////
// Connector
//////////////////////////////////////////////////////////
  
  /**
   * Get the default query engine using this
   * BSpace as a starting point.
   */    
  public static BQueryEngine make(BSpace s) 
  {
    // A missing or null space yields null rather than an exception, so callers must check the
    // result.
    if ((s == null) || s.isNull()) return null; 

    AgentList agents = 
      s.getAgents().filter(engineFilter);
    // Null when no agent passes the engine filter; otherwise the default agent's instance is used.
    return agents.size() == 0 ? null : (BQueryEngine)agents.getDefault().getInstance();
  }
  

//////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////
  
  protected BOrd baseOrd = BOrd.NULL;
  
  /**
   * Shared filter keeping only agents for the BQueryEngine type.
   */
  private final static AgentFilter engineFilter = AgentFilter.is(TYPE);
}
