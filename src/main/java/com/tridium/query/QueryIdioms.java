package com.tridium.query;

/**
 * QueryIdioms gives the text that a QueryStringVisitor writes
 * for quoted names and column aliases.
 */
public interface QueryIdioms
{
  public String quote(String s);

  public String toAliasString(String alias);
}
