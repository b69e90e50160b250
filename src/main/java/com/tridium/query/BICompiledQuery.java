package com.tridium.query;

import javax.baja.collection.BITable;
import javax.baja.sys.BInterface;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Query interface for compiled query implementations.
 */
public interface BICompiledQuery extends BInterface {

  /**
   * Query engines return this type from doCompile; both execute overloads return the results as a
   * BITable.
   */
  public static final Type TYPE = Sys.loadType(BICompiledQuery.class);  

  /**
   * Execute this query and return the results.
   */  
  public BITable execute();

  /**
   * Execute this query in the given context
   * and return the result.
   */  
  public BITable execute(Context cx);
}
