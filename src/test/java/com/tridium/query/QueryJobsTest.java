/*
 * Exercises each public job of the query library the way a caller does: composing a query,
 * building expressions, predicates, functions and columns, naming extents, finding an engine
 * through a space, and using the null value. Most checks render a node with TextVisitor.text and
 * compare the exact string. The expected text therefore fixes the parentheses each binary or unary
 * expression gets and the trailing space each clause leaves. Engine and spaceOf supply the engine
 * side.
 */
package com.tridium.query;

import static com.tridium.query.TextVisitor.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.baja.agent.AgentList;
import javax.baja.collection.BITable;
import javax.baja.naming.BOrd;
import javax.baja.query.BExpression;
import javax.baja.query.BExtent;
import javax.baja.query.BGroupByColumn;
import javax.baja.query.BGrouping;
import javax.baja.query.BHaving;
import javax.baja.query.BIQueryFilter;
import javax.baja.query.BNull;
import javax.baja.query.BOrdering;
import javax.baja.query.BPredicate;
import javax.baja.query.BProjection;
import javax.baja.query.BQuery;
import javax.baja.query.BSingleExtent;
import javax.baja.query.expression.BFunctionExpression;
import javax.baja.query.util.Columns;
import javax.baja.query.util.Exprs;
import javax.baja.query.util.Funcs;
import javax.baja.query.util.Predicates;
import javax.baja.space.BSpace;
import javax.baja.sys.BInteger;
import javax.baja.sys.BSimple;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import org.junit.Test;

/** One test a job of the library, as a caller uses it. */
public class QueryJobsTest
{
  /**
   * Shared operands, rendered as 1 and 2; QueryRulesTest imports ONE as well.
   */
  static final BInteger ONE = BInteger.make(1);
  static final BInteger TWO = BInteger.make(2);

  /** The caller's engine: compiling renders the query with the base ord. */
  public static class Engine extends BQueryEngine
  {
    /**
     * baseOrd is the ord that compile received before calling doCompile, so the text records it,
     * as in SELECT a FROM sys:BString @ db.
     */
    protected BICompiledQuery doCompile(BQuery query)
    {
      final String text = text(query) + " @ " + baseOrd;
      return new BICompiledQuery()
      {
        // Both execute forms throw; the tests use only toString.
        public BITable execute() { throw new UnsupportedOperationException(); }
        public BITable execute(Context cx) { throw new UnsupportedOperationException(); }
        public String toString() { return text; }
      };
    }
  }

  /**
   * Lists exactly the given agent types in the given order, the first being the AgentList default,
   * so a lookup test can put a non-engine type first.
   */
  static BSpace spaceOf(final Type... agents)
  {
    return new BSpace() { public AgentList getAgents() { return new AgentList(agents); } };
  }

  @Test public void composeQuery()
  {
    BProjection proj = Columns.projection(Columns.make("a"));
    BExtent extent = BExtent.make(BString.TYPE);
    BPredicate where = new BPredicate(Predicates.eq("a", ONE));
    BGrouping group = BGrouping.make(Columns.groupBy("a"));
    BHaving having = new BHaving(Predicates.gt(Funcs.count("a"), ONE));
    BOrdering order = BOrdering.make(Columns.orderBy("a"));
    // The second select adds column b to the projection already set rather than replacing it, as
    // the count of 2 below confirms.
    BQuery q = new BQuery().select(proj).select(Exprs.field("b"))
      .from(extent).where(where).groupBy(group).having(having).orderBy(order);
    assertTrue(q.hasProjection() && q.hasExtent() && q.hasPredicate()
      && q.hasGrouping() && q.hasHaving() && q.hasOrdering());
    // The getters return the very objects passed in, not copies.
    assertSame(proj, q.getProjection());
    assertEquals(2, proj.getProjectionColumns().length);
    assertSame(extent, q.getExtent());
    assertSame(where, q.getPredicate());
    assertSame(group, q.getGrouping());
    assertSame(having, q.getHaving());
    assertSame(order, q.getOrdering());
    // Passing a builder replaces the predicate and having expressions, each of which then renders
    // as its single field.
    q.where(Exprs.builder(Exprs.field("w"))).having(Exprs.builder(Exprs.field("h")));
    assertEquals("w", text(q.getPredicate().getPredicateExpr()));
    assertEquals("h", text(q.getHaving().getHavingExpr()));
  }

  @Test public void buildExpressions()
  {
    // Binary expressions render wrapped in parentheses, and lists render in square brackets with
    // comma-separated items.
    BExpression e = Exprs.binary(Exprs.binary("a . b", "+", ONE), "IN",
      Exprs.list(new BSimple[] { ONE, BString.make("x") }));
    assertEquals("((a . b + 1) IN [1, x])", text(e));
    assertEquals("((x = y) OR NULL)", text(Exprs.binary(Exprs.binary("x", "=", "y"), "OR", Exprs.Null())));
    // The flag true puts the operator after the operand, as with IS NULL; without it the operator
    // comes first, as with NOT. A field made from a Property renders as the property name, alias.
    assertEquals("(NOT (alias IS NULL))", text(Exprs.unary("NOT",
      Exprs.unary("IS NULL", Exprs.field(BProjCol.alias), true))));
    assertEquals("2", text(Exprs.simple(TWO)));
    // newExprCopy gives a distinct object of the same class that renders identically.
    BExpression copy = e.newExprCopy();
    assertTrue(copy != e && copy.getClass() == e.getClass());
    assertEquals(text(e), text(copy));
  }

  @Test public void buildStepByStep()
  {
    // Each builder call makes the expression so far the left operand, so operators group from the
    // left: p AND q, then that OR r. not() wraps everything built up to that point.
    BExpression logic = Exprs.builder().and(Exprs.field("p")).and(Exprs.field("q"))
      .or(Exprs.field("r")).not().getExpression();
    assertEquals("(NOT ((p AND q) OR r))", text(logic));
    // Arithmetic groups from the left the same way: a + b, minus c, times d, over e; negative()
    // then prefixes - to the whole.
    BExpression sum = Exprs.builder(Exprs.field("a")).plus(Exprs.field("b")).minus(Exprs.field("c"))
      .times(Exprs.field("d")).div(Exprs.field("e")).negative().getExpression();
    assertEquals("(- ((((a + b) - c) * d) / e))", text(sum));
  }

  @Test public void buildPredicates() throws Exception
  {
    Property p = BProjCol.alias;
    BExpression f = Exprs.field("f");
    BExpression g = Exprs.field("g");
    // Row i of args, forms and sides describes one overload: its argument values, the parameter
    // types getMethod looks up, and how each side renders. A Property renders as its name and ONE
    // as 1.
    Object[][] args = { { "f", ONE }, { p, ONE }, { f, ONE }, { "f", "g" }, { p, p }, { f, g } };
    Class<?>[][] forms = { { String.class, BSimple.class }, { Property.class, BSimple.class },
      { BExpression.class, BSimple.class }, { String.class, String.class },
      { Property.class, Property.class }, { BExpression.class, BExpression.class } };
    String[][] sides = { { "f", "1" }, { "alias", "1" }, { "f", "1" }, { "f", "g" },
      { "alias", "alias" }, { "f", "g" } };
    String[][] ops = { { "eq", "=" }, { "ne", "!=" }, { "lt", "<" }, { "le", "<=" },
      { "gt", ">" }, { "ge", ">=" } };
    // Six operators times six overloads gives 36 reflective calls. The message op[0] + i, such as
    // lt2, names the failing case, and a missing overload fails the test through
    // NoSuchMethodException.
    for (String[] op : ops)
      for (int i = 0; i < forms.length; i++)
        assertEquals(op[0] + i, "(" + sides[i][0] + " " + op[1] + " " + sides[i][1] + ")",
          text((BExpression)Predicates.class.getMethod(op[0], forms[i]).invoke(null, args[i])));

    BSimple[] list = { ONE, TWO };
    // in and like accept a String, Property or BExpression on the left, rendered as in the
    // comparisons; the LIKE pattern renders unquoted.
    assertEquals("(f IN [1, 2])", text(Predicates.in("f", list)));
    assertEquals("(alias IN [1, 2])", text(Predicates.in(p, list)));
    assertEquals("(g IN [1, 2])", text(Predicates.in(g, list)));
    BString pattern = BString.make("a%");
    assertEquals("(f LIKE a%)", text(Predicates.like("f", pattern)));
    assertEquals("(alias LIKE a%)", text(Predicates.like(p, pattern)));
    assertEquals("(g LIKE a%)", text(Predicates.like(g, pattern)));
    assertEquals("((f AND g) OR (NOT f))",
      text(Predicates.or(Predicates.and(f, g), Predicates.not(f))));
  }

  @Test public void callFunctions()
  {
    // make takes the function name, its result type and its parameters, which render
    // comma-separated in parentheses, with a string value unquoted.
    BFunctionExpression f = Funcs.make("COALESCE", BString.TYPE,
      new BExpression[] { Exprs.field("a"), Exprs.simple(BString.make("none")) });
    assertEquals("COALESCE(a, none)", text(f));
    assertSame(BString.TYPE, f.getFunctionType());
    assertEquals("a", text(f.getParameters()[0]));
    // distinct() puts DISTINCT inside the parentheses, before the parameters.
    assertEquals("SUM(DISTINCT x)", text(Funcs.make("SUM", BInteger.TYPE, "x").distinct()));
    BFunctionExpression[] byName = { Funcs.avg("x"), Funcs.count("x"), Funcs.max("x"),
      Funcs.min("x"), Funcs.sum("x"), Funcs.lower("x"), Funcs.upper("x") };
    BExpression x = Exprs.field("x");
    BFunctionExpression[] byExpr = { Funcs.avg(x), Funcs.count(x), Funcs.max(x),
      Funcs.min(x), Funcs.sum(x), Funcs.lower(x), Funcs.upper(x) };
    // The aggregate helpers render their names in capitals, and lower and upper in lower case; the
    // String and BExpression overloads must render alike.
    String[] names = { "AVG", "COUNT", "MAX", "MIN", "SUM", "lower", "upper" };
    for (int i = 0; i < names.length; i++)
    {
      assertEquals(names[i] + "(x)", text(byName[i]));
      assertEquals(names[i] + "(x)", text(byExpr[i]));
    }
  }

  @Test public void makeColumns()
  {
    // Passing true copies the expression into the column. as("x") gives that column an alias,
    // rendered quoted after AS, while the column made from a Property has none.
    final BProjection proj = Columns.distinctProjection()
      .add(Columns.make(Exprs.field("a"), true).as("x"))
      .add(Columns.make(BProjCol.alias));
    assertTrue(proj.getProjectionColumns()[0].hasAlias());
    assertFalse(proj.getProjectionColumns()[1].hasAlias());
    // DISTINCT precedes the columns, and each clause rendering ends with a space.
    assertEquals("DISTINCT a AS 'x', alias ", text(v -> v.visit(proj)));
    final BProjection plain = Columns.projection().add(Columns.make(Exprs.field("b")));
    assertEquals("b ", text(v -> v.visit(plain)));
    // An ordering column without desc() renders ASC, and of desc() followed by asc() the last call
    // wins, so ordinal 2 renders ASC.
    final BOrdering order = BOrdering.make(Columns.orderBy(Exprs.field("a")).desc())
      .add(Columns.orderBy("b")).add(Columns.orderBy(2).desc().asc());
    assertEquals("a DESC, b ASC, 2 ASC ", text(v -> v.visit(order)));
    final BGrouping group = BGrouping.make(Columns.groupBy(Exprs.field("a")))
      .add(Columns.groupBy("b"));
    assertEquals("a, b ", text(v -> v.visit(group)));
  }

  @Test public void nameExtent()
  {
    // A typed extent lists its type spec, sys:BString, and the Type itself, and is not a base
    // extent.
    BSingleExtent typed = BExtent.make(BString.TYPE);
    assertArrayEquals(new String[] { "sys:BString" }, typed.list());
    assertArrayEquals(new Type[] { BString.TYPE }, typed.listTypes());
    assertTrue(typed.isTypedExtent() && !typed.isBaseExtent());
    assertSame(typed, typed.asTypedExtent());
    // An extent with no type is the base extent and lists no names.
    BSingleExtent any = new BSingleExtent();
    assertTrue(any.isBaseExtent());
    assertEquals(0, any.list().length);
  }

  @Test public void renderQuery()
  {
    // Every clause is set, so TextVisitor writes each keyword. HAVING compares against the null
    // expression, which renders as NULL, and ORDER BY uses the alias top.
    BQuery q = new BQuery()
      .select(Columns.distinctProjection().add(Columns.make(Funcs.max("t")).as("top")))
      .from(BExtent.make(BString.TYPE))
      .where(Predicates.and(Predicates.in("k", new BSimple[] { ONE, TWO }),
        Exprs.unary("IS NULL", Exprs.field("n"), true)))
      .groupBy(BGrouping.make(Columns.groupBy("k")))
      .having(Exprs.unary("NOT", Predicates.eq(Funcs.count("n"), Exprs.Null())))
      .orderBy(BOrdering.make(Columns.orderBy("top").desc()));
    assertEquals("SELECT DISTINCT MAX(t) AS 'top' FROM sys:BString"
      + " WHERE ((k IN [1, 2]) AND (n IS NULL)) GROUP BY k"
      + " HAVING (NOT (COUNT(n) = NULL)) ORDER BY top DESC", text(q));
  }

  @Test public void findAndUseEngine()
  {
    // make gives null for no space and for a space that lists no engine type. With a non-engine
    // type listed first, it still finds Engine in second place.
    assertNull(BQueryEngine.make(null));
    assertNull(BQueryEngine.make(spaceOf(BString.TYPE)));
    BQueryEngine engine = BQueryEngine.make(spaceOf(BString.TYPE, Sys.loadType(Engine.class)));
    BQuery q = new BQuery().select(Exprs.field("a")).from(BExtent.make(BString.TYPE));
    BICompiledQuery compiled = engine.compile(q, BOrd.make("db"));
    assertEquals("SELECT a FROM sys:BString @ db", compiled.toString());
    // The anonymous compiled query's registered Type counts as a BICompiledQuery.
    assertTrue(Sys.loadType(compiled.getClass()).is(BICompiledQuery.TYPE));
    assertEquals("query:BIQueryFilter", BIQueryFilter.TYPE.toString());
  }

  @Test public void nullValue() throws Exception
  {
    // make and DEFAULT both return the single NULL instance.
    assertSame(BNull.NULL, BNull.make());
    assertSame(BNull.NULL, BNull.DEFAULT);
    assertEquals(BNull.NULL, BNull.make());
    assertEquals("NULL", BNull.NULL.toString());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Both the binary and the string encodings decode back to that same instance.
    BNull.NULL.encode(new DataOutputStream(bytes));
    assertSame(BNull.NULL, BNull.NULL.decode(
      new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
    assertSame(BNull.NULL, BNull.NULL.decodeFromString(BNull.NULL.encodeToString()));
  }

  @Test public void guardRunningColumn()
  {
    BGroupByColumn col = Columns.groupBy("a");
    // Starting the column turns on its add check, so a second expression is then refused with the
    // message below.
    col.start();
    try
    {
      col.add(null, Exprs.field("b"));
      fail();
    }
    catch (LocalizableRuntimeException e)
    {
      assertEquals("query:BGroupByColumn holds no more than 1 expression.", e.getMessage());
    }
    // setColumnExpression replaces the one expression rather than adding another, so one child
    // remains.
    col.setColumnExpression(Exprs.field("c"));
    assertEquals(1, col.getChildren(BExpression.class).length);
    assertEquals("c", text(col.getColumnExpression()));
  }
}
