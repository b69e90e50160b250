/*
 * Renders query nodes to text for the tests. text(Consumer) runs one visit on a fresh, initialized
 * visitor and returns what it wrote, and text(BQuery) writes each present clause after its
 * keyword.
 */
package com.tridium.query;

import java.util.function.Consumer;

import javax.baja.query.BExpression;
import javax.baja.query.BQuery;

/**
 * The caller's visitor: renders a node, or a query with each clause after its keyword.
 */
public class TextVisitor extends QueryStringVisitor
{
  static String text(Consumer<TextVisitor> part)
  {
    TextVisitor v = new TextVisitor();
    v.initialize();
    part.accept(v);
    return v.getQueryString();
  }

  static String text(BExpression e) { return text(v -> v.visit(e)); }

  /**
   * Trimmed because each clause ends with a space.
   */
  static String text(BQuery q) { return text(v -> v.query(q)).trim(); }

  private void query(BQuery q)
  {
    queryText.append("SELECT ");
    visit(q.getProjection());
    // All extent names follow FROM, joined with commas.
    queryText.append("FROM ").append(String.join(", ", q.getExtent().list())).append(' ');
    // Only present clauses get their keyword, so absent ones leave no text.
    if (q.hasPredicate()) { queryText.append("WHERE "); visit(q.getPredicate()); }
    if (q.hasGrouping()) { queryText.append("GROUP BY "); visit(q.getGrouping()); }
    if (q.hasHaving()) { queryText.append("HAVING "); visit(q.getHaving()); }
    if (q.hasOrdering()) { queryText.append("ORDER BY "); visit(q.getOrdering()); }
  }
}
