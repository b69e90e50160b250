/*
 * Builds one query with every clause set, lets a space offer an engine, and prints the compiled
 * query, which here is just the query's text. main sets the clauses and BQueryEngine.make finds
 * TextEngine among the space's agents. compile then hands the query to TextEngine.doCompile, which
 * renders it once through QueryText.
 */
import com.tridium.query.BICompiledQuery;
import com.tridium.query.BQueryEngine;
import com.tridium.query.QueryStringVisitor;

import javax.baja.agent.AgentList;
import javax.baja.collection.BITable;
import javax.baja.naming.BOrd;
import javax.baja.query.BExtent;
import javax.baja.query.BGrouping;
import javax.baja.query.BOrdering;
import javax.baja.query.BQuery;
import javax.baja.query.util.Columns;
import javax.baja.query.util.Exprs;
import javax.baja.query.util.Funcs;
import javax.baja.query.util.Predicates;
import javax.baja.space.BSpace;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;

/**
 * Builds a query, finds the engine that a space offers, compiles the query
 * against a base ord and prints its text.
 * Run after the build: java -cp target/classes example/QueryExample.java
 */
public class QueryExample
{
  /** The caller's visitor: each clause after its keyword. */
  static class QueryText extends QueryStringVisitor
  {
    String render(BQuery q)
    {
      // initialize sets up the visitor's text before the first append.
      initialize();
      queryText.append("SELECT ");
      visit(q.getProjection());
      // Every clause is written without a presence check, and only the first extent name is used.
      // The query must therefore set each clause and name at least one extent type; list()[0]
      // throws on a base extent, whose list is empty.
      queryText.append("FROM ").append(q.getExtent().list()[0]).append(" WHERE ");
      visit(q.getPredicate());
      queryText.append("GROUP BY ");
      visit(q.getGrouping());
      queryText.append("HAVING ");
      visit(q.getHaving());
      queryText.append("ORDER BY ");
      visit(q.getOrdering());
      return getQueryString().trim();
    }
  }

  /** The caller's engine: compiling renders the query as text. */
  public static class TextEngine extends BQueryEngine
  {
    protected BICompiledQuery doCompile(BQuery query)
    {
      // The text is computed once, at compile time; the returned query only hands it back from
      // toString.
      final String text = new QueryText().render(query);
      return new BICompiledQuery()
      {
        public BITable execute() { return execute(null); }
        // Execution is refused, so only the text of the compiled query is usable; execute()
        // reaches the same refusal.
        public BITable execute(Context cx) { throw new UnsupportedOperationException("renders only"); }
        public String toString() { return text; }
      };
    }
  }

  public static void main(String[] args)
  {
    // The where builder starts empty, so its first operand becomes the expression and the second
    // is joined with AND. Ordering uses the ordinal 2, which by the usual SQL meaning is the
    // second selected column, average.
    BQuery query = new BQuery()
      .select(Columns.projection(Columns.make("site")))
      .select(Columns.make(Funcs.avg("temperature")).as("average"))
      .from(BExtent.make(Sys.loadType(BComponent.class)))
      .where(Exprs.builder()
        .and(Predicates.gt("temperature", BDouble.make(20)))
        .and(Predicates.like("site", BString.make("North%"))))
      .groupBy(BGrouping.make(Columns.groupBy("site")))
      .having(Predicates.gt(Funcs.count("site"), BInteger.make(2)))
      .orderBy(BOrdering.make(Columns.orderBy(2).desc()));

    // The space lists only TextEngine, so make finds that type among its agents.
    BSpace space = new BSpace()
    {
      public AgentList getAgents() { return new AgentList(Sys.loadType(TextEngine.class)); }
    };
    BQueryEngine engine = BQueryEngine.make(space);
    // println prints the compiled query's toString, which is the rendered query text; TextEngine
    // leaves the base ord out of it.
    System.out.println(engine.compile(query, BOrd.make("readings")));
  }
}
