/*
 * Pins down the rules beneath the jobs test, one path each. It covers how a query replaces or
 * resets its clauses, and how builders, predicates and columns treat null operands and copies. It
 * also covers functions, fields and the visitor on their own, when an engine refuses to compile
 * for lack of a base ord, what BNull rejects, and which children a node refuses. Several checks
 * depend on call order, such as starting a column before adding to it, or passing BOrd.NULL before
 * compiling without an ord.
 */
package com.tridium.query;

import static com.tridium.query.QueryJobsTest.ONE;
import static com.tridium.query.TextVisitor.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.baja.naming.BOrd;
import javax.baja.query.BColumn;
import javax.baja.query.BExpression;
import javax.baja.query.BExtent;
import javax.baja.query.BGrouping;
import javax.baja.query.BHaving;
import javax.baja.query.BNull;
import javax.baja.query.BOrdering;
import javax.baja.query.BPredicate;
import javax.baja.query.BProjection;
import javax.baja.query.BQuery;
import javax.baja.query.BQueryNode;
import javax.baja.query.BSingleExtent;
import javax.baja.query.QueryRuntimeException;
import javax.baja.query.expression.BListExpression;
import javax.baja.query.expression.BSimpleExpression;
import javax.baja.query.expression.BUnaryExpression;
import javax.baja.query.util.Columns;
import javax.baja.query.util.ExpressionBuilder;
import javax.baja.query.util.Exprs;
import javax.baja.query.util.Funcs;
import javax.baja.query.util.Predicates;
import javax.baja.sys.BDouble;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.LocalizableRuntimeException;

import org.junit.Test;

import com.tridium.query.expression.BBinary;
import com.tridium.query.expression.BField;
import com.tridium.query.expression.BFunction;

/** The rules that the jobs rest on, each path once. */
public class QueryRulesTest
{
  @Test public void queryHoldsEachClauseOnceUntilReset()
  {
    BQuery q = new BQuery().select(Columns.make("a"));
    // Setting every clause twice leaves one child per clause, because each setter replaces the
    // clause already there.
    for (int i = 0; i < 2; i++)
      q.select(Columns.projection()).from(new BSingleExtent())
        .where(new BPredicate(Exprs.field("p"))).groupBy(new BGrouping())
        .having(new BHaving(Exprs.field("h"))).orderBy(new BOrdering());
    for (Class<?> clause : new Class<?>[] { BProjection.class, BExtent.class, BPredicate.class,
      BGrouping.class, BHaving.class, BOrdering.class })
      assertEquals(clause.getName(), 1, q.getChildren(clause).length);
    // The loop's empty projection replaced the one holding a, so b and c make 2 columns.
    q.select(Columns.make("b")).select(Columns.make("c"));
    assertEquals(2, q.getProjection().getProjectionColumns().length);
    // reset removes every clause node.
    q.reset();
    assertEquals(0, q.getChildren(BQueryNode.class).length);
  }

  @Test public void emptyPredicateAndHavingCountAsAbsent()
  {
    // A null expression leaves the predicate and having absent.
    BQuery q = new BQuery().where((BExpression)null).having((BExpression)null);
    assertFalse(q.hasPredicate() || q.hasHaving());
    BExpression h = Exprs.field("h");
    // The having expression is kept as the very object passed, in one BHaving child.
    q.having(h);
    assertEquals(1, q.getChildren(BHaving.class).length);
    assertSame(h, q.getHaving().getHavingExpr());
  }

  @Test public void builderGroupsLeftToRightOnCopies()
  {
    // A null operand is skipped and the first real operand becomes the expression as is, so the
    // text is just A.
    ExpressionBuilder b = Exprs.builder().and(null).and(Exprs.field("A"));
    assertEquals("A", text(b.getExpression()));
    // or wraps A OR B, the null and is skipped, and and C then wraps the whole: ((A OR B) AND C).
    b.or(Exprs.field("B")).and(null).and(Exprs.field("C"));
    assertEquals("((A OR B) AND C)", text(b.getExpression()));

    BExpression first = Predicates.eq("x", ONE);
    // The builder works on a copy of its start: changing the operator on the result's left side
    // leaves first rendering (x = 1).
    BBinary result = (BBinary)Exprs.builder(first).and(Exprs.field("y")).getExpression();
    ((BBinary)result.getLeft()).setOperator("!=");
    assertEquals("(x = 1)", text(first));
  }

  @Test public void notOfPredicateWorksOnCopy()
  {
    BPredicate p = new BPredicate(Predicates.eq("x", ONE));
    BExpression inPredicate = p.getPredicateExpr();
    // not of a BPredicate wraps a copy of its expression and leaves the original in the predicate.
    BUnaryExpression not = (BUnaryExpression)Predicates.not(p);
    assertNotSame(inPredicate, not.operand());
    assertSame(inPredicate, p.getPredicateExpr());
    assertEquals("(NOT (x = 1))", text(not));
    // TRUE and FALSE build a new expression on each call, rendered (1 = 1) and (1 = 2).
    assertNotSame(Predicates.TRUE(), Predicates.TRUE());
    assertEquals("(1 = 1)", text(Predicates.TRUE()));
    assertEquals("(1 = 2)", text(Predicates.FALSE()));
  }

  @Test public void columnsCopyOnlyWhenDeep()
  {
    BExpression e = Exprs.field("a");
    // Without a deep copy the column holds the given expression itself; with one, it holds a copy
    // that renders the same.
    assertSame(e, Columns.make(e, false).getColumnExpression());
    BExpression copy = Columns.make(e, true).getColumnExpression();
    assertNotSame(e, copy);
    assertEquals("a", text(copy));
    // orderBy with a number stores the ordinal as a simple expression.
    BSimpleExpression ordinal = (BSimpleExpression)Columns.orderBy(2).getColumnExpression();
    assertEquals("2", ordinal.getSimpleValue().toString());
  }

  @Test public void functionsResolveTypesAndKeepOwnParameters()
  {
    // Each named function carries its own result type: COUNT an integer, AVG a double, lower a
    // string.
    assertSame(BInteger.TYPE, Funcs.count("x").getFunctionType());
    assertSame(BDouble.TYPE, Funcs.avg("x").getFunctionType());
    assertSame(BString.TYPE, Funcs.lower("x").getFunctionType());
    // A bare BFunction renders under the name COUNT and reports the double type. Its parameter
    // list belongs to that instance, because a component default is copied on first read, so a
    // second BFunction still has no parameters.
    BFunction first = new BFunction();
    first.getParameterList().add(Exprs.field("p"));
    assertEquals(0, new BFunction().getParameters().length);
    assertEquals("COUNT(p)", text(first));
    assertEquals(BDouble.TYPE, first.getFunctionType());
  }

  @Test public void fieldPathsSplitAndJoinTrimmed()
  {
    // The path splits at each dot and every part is trimmed.
    assertArrayEquals(new String[] { "a", "b", "c" }, ((BField)Exprs.field(" a . b.c ")).getParts());
    // Parts are trimmed and joined with dots.
    assertEquals("a.b", new BField(new String[] { " a ", "b " }).getField());
  }

  @Test public void visitorRefusesUnknownAndNotesFunctions()
  {
    TextVisitor v = new TextVisitor();
    v.initialize();
    try
    {
      // A bare BExpression is not a kind the visitor handles, so it throws, naming the type.
      v.visit(new BExpression());
      fail();
    }
    catch (QueryRuntimeException e)
    {
      assertEquals("Unknown expression type: query:BExpression", e.getMessage());
    }
    v.visit(Exprs.field("a"));
    // hasFuncProjection stays false for a field and turns true once a function is visited, even
    // one inside a predicate.
    assertFalse(v.hasFuncProjection);
    v.visit(Predicates.eq(Funcs.count("a"), ONE));
    assertTrue(v.hasFuncProjection);
  }

  @Test public void engineNeedsBaseOrdAndKeepsIt()
  {
    BQueryEngine engine = new QueryJobsTest.Engine();
    BQuery q = new BQuery().select(Exprs.field("a")).from(BExtent.make(BString.TYPE));
    // Compiling with an ord keeps it as the base ord, so a later compile without one reuses db.
    engine.compile(q, BOrd.make("db"));
    assertEquals("SELECT a FROM sys:BString @ db", engine.compile(q).toString());
    // Order matters here. Passing BOrd.NULL is refused and also drops the kept db, since the next
    // call, compile(q) with no ord, is refused as well.
    refuse(engine, q, BOrd.NULL);
    refuse(engine, q, null);
  }

  /** compile(q, ord), or compile(q) for a null ord, is refused for want of a base ord. */
  private static void refuse(BQueryEngine engine, BQuery q, BOrd ord)
  {
    try
    {
      if (ord == null) engine.compile(q);
      else engine.compile(q, ord);
      fail();
    }
    catch (QueryRuntimeException e)
    {
      assertEquals("Query engine never initialized with a base ord.", e.getMessage());
    }
  }

  @Test public void nullRefusesOtherEncodings()
  {
    try
    {
      // Bytes other than the BNull encoding are refused with IOException, as is the text null.
      BNull.NULL.decode(new DataInputStream(new ByteArrayInputStream(new byte[] { 0, 0, 0, 1 })));
      fail();
    }
    catch (IOException e) { /* refused */ }
    try
    {
      BNull.NULL.decodeFromString("null");
      fail();
    }
    catch (IOException e) { /* refused */ }
    // BNull counts as equal to a Java null.
    assertTrue(BNull.NULL.equals(null));
  }

  @Test public void nodesRefuseIllegalChildren()
  {
    BColumn running = Columns.groupBy("a");
    // Once started, the column's add check refuses a child that is not an expression, naming both
    // types.
    running.start();
    try
    {
      running.add(null, BString.make("x"));
      fail();
    }
    catch (LocalizableRuntimeException e)
    {
      assertEquals("query:BGroupByColumn takes a child of type query:BExpression, not sys:BString.",
        e.getMessage());
    }
    BColumn idle = Columns.groupBy("a");
    // Not started, the same kind of column accepts a second expression, ending with two.
    idle.add(null, Exprs.field("b"));
    assertEquals(2, idle.getChildren(BExpression.class).length);
    // A projection and a list expression refuse a predicate child with IllegalArgumentException
    // even though neither was started; the fail message names the parent's type.
    BQueryNode[] parents = { Columns.projection(), new BListExpression() };
    for (BQueryNode parent : parents)
    {
      try
      {
        parent.add(null, new BPredicate());
        fail(parent.getType().toString());
      }
      catch (IllegalArgumentException e) { /* refused */ }
    }
  }
}
