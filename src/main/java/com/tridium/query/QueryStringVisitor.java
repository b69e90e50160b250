/*
 * Renders a query's clauses and expression trees as text by walking them and appending to one
 * shared StringBuffer. The visit(BExpression) dispatcher picks the matching overload by runtime
 * type, and the clause and column visitors call back into it recursively for each nested
 * expression. initialize() must run before any visit, because queryText has no other initial
 * value. Two flags are updated along the way: one for function expressions and one for predicate
 * or HAVING expressions. Alias formatting is delegated to a QueryIdioms instance, which defaults
 * to DefaultIdioms.
 */
package com.tridium.query;

import javax.baja.query.BExpression;
import javax.baja.query.BGroupByColumn;
import javax.baja.query.BGrouping;
import javax.baja.query.BHaving;
import javax.baja.query.BOrderByColumn;
import javax.baja.query.BOrdering;
import javax.baja.query.BPredicate;
import javax.baja.query.BProjection;
import javax.baja.query.BProjectionColumn;
import javax.baja.query.QueryRuntimeException;
import javax.baja.query.expression.BBinaryExpression;
import javax.baja.query.expression.BFieldExpression;
import javax.baja.query.expression.BFunctionExpression;
import javax.baja.query.expression.BListExpression;
import javax.baja.query.expression.BSimpleExpression;
import javax.baja.query.expression.BUnaryExpression;

/**
 * QueryStringVisitor is an expression visitor that
 * emits a string representation of the query.
 */
public class QueryStringVisitor
{

  /**
   * Resets the buffer and both flags, so one visitor can render several queries one after another.
   */
  protected void initialize()
  { 
    queryText = new StringBuffer();
    hasFuncProjection = false;
    inPredicate = false;
  }
  
  public QueryIdioms idioms()  { return idioms_; }  
  public String getQueryString()  { return queryText.toString(); }
    
//////////////////////////////////////////////////////////////////
// Expressions
//////////////////////////////////////////////////////////////////

  public void visit(BExpression expr)
  {
    // Checks run in order and the first match wins; any other expression type throws
    // QueryRuntimeException.
    if (expr instanceof BFieldExpression)
      visit((BFieldExpression)expr);
    else if (expr instanceof BSimpleExpression)
      visit((BSimpleExpression)expr);
    else if (expr instanceof BFunctionExpression)
      visit((BFunctionExpression)expr);
    else if (expr instanceof BBinaryExpression)
      visit((BBinaryExpression)expr);
    else if (expr instanceof BUnaryExpression)
      visit((BUnaryExpression)expr);
    else if (expr instanceof BListExpression)
      visit((BListExpression)expr);
    else
      throw new QueryRuntimeException("Unknown expression type: " + expr.getType());
  }
  
  public void visit(BFieldExpression expr)
  {
    queryText.append(expr.getField());  
  }
    
  public void visit(BSimpleExpression expr)
  {
    queryText.append(expr.getSimpleValue().toString());
  }
  
  public void visit(BListExpression expr)
  {
    // Renders children comma-separated inside brackets, e.g. two simple values 1 and 2 give "[1,
    // 2]"; an empty list gives "[]".
    queryText.append('[');
    BExpression[] exprs = expr.getExpressions();
    for (int i = 0; i < exprs.length; i++)
    {
      if (i > 0) queryText.append(", ");
      visit(exprs[i]);
    }
    queryText.append(']');    
  }
    
//////////////////////////////////////////////////////////////////
// Query operations
//////////////////////////////////////////////////////////////////

  public void visit(BProjection p)
  {  
    // A distinct projection over columns a and b gives "DISTINCT a, b " with a trailing space.
    if (p.isDistinct()) queryText.append("DISTINCT ");

    BProjectionColumn[] colExprs = p.getProjectionColumns();
    for (int i = 0; i < colExprs.length; i++)
    {
      if (i > 0) queryText.append(", ");
      visit(colExprs[i]);
    }
    // Each clause visitor ends with a space so the next clause appended to the buffer stays
    // separated.
    queryText.append(' ');
  }
  
  public void visit(BProjectionColumn proj)
  {
     visit(proj.getColumnExpression());
     // An alias is appended only when non-empty, formatted by the idioms, e.g. "a AS 'x'" with the
     // default idioms.
     if (proj.hasAlias())
     {
       queryText.append(' ').append(idioms().toAliasString(proj.getAlias()));
     }
  }
  
  public void visit(BPredicate pred)
  {
    // The flag is cleared in the finally block, so an exception thrown while visiting cannot leave
    // it set.
    inPredicate = true;
    try{
      visit(pred.getPredicateExpr());
      queryText.append(' ');
    }
    finally { inPredicate = false; }
  }
  
  public void visit(BOrdering order)
  {
    BOrderByColumn[] colExprs = order.getOrderByColumns();
    for (int i = 0; i < colExprs.length; i++)
    {
      if (i > 0) queryText.append(", ");
      visit(colExprs[i]);
    }
    queryText.append(' ');
  }
  
  public void visit(BOrderByColumn order)
  {
    visit(order.getColumnExpression());
    queryText.append(' ');
    // Produces e.g. "a ASC"; the ordering visitor joins several columns as "a ASC, b DESC ".
    if (order.isAscending())
      queryText.append("ASC");
    else
      queryText.append("DESC");
  }
  
  public void visit(BGrouping group)
  {
    BGroupByColumn[] colExprs = group.getGroupByColumns();
    for (int i = 0; i < colExprs.length; i++)
    {
      if (i > 0) queryText.append(", ");
      visit(colExprs[i]);
    }
    queryText.append(' ');
  }
  
  public void visit(BHaving having)
  {
    inPredicate = true;
    try{
      visit(having.getHavingExpr());
      queryText.append(' ');
    }
    finally { inPredicate = false; }
  }
  
  public void visit(BGroupByColumn group)
  {
    visit(group.getColumnExpression());    
  }
  
//////////////////////////////////////////////////////////////////
// Expressions
//////////////////////////////////////////////////////////////////

  public void visit(BFunctionExpression fexpr)
  {
    // A distinct COUNT over a renders as "COUNT(DISTINCT a)".
    queryText.append(fexpr.getFunctionName()).append('(');
    if (fexpr.isDistinct()) queryText.append("DISTINCT ");
    
    BExpression[] exprs = fexpr.getParameters();
    for (int i = 0; i < exprs.length; i++)
    {
      if (i > 0) queryText.append(", ");
      visit(exprs[i]);
    }
    queryText.append(")");

    // Set wherever a function expression appears, including inside predicates, and stays true
    // until initialize() runs again.
    hasFuncProjection = true;
  }
   
  public void visit(BBinaryExpression bin) 
  {  
    // Every binary expression is fully parenthesised, so lhs a, op ">" and rhs 5 give "(a > 5)"
    // without relying on precedence.
    queryText.append('(');
    visit(bin.lhs());
    queryText.append(' ').append(bin.op()).append(' ');
    visit(bin.rhs());
    queryText.append(')');
  }
  
  public void visit(BUnaryExpression unary) 
  {  
    queryText.append('(');
    // Prefix operators come before the operand, "(NOT x)"; postfix ones come after, "(x IS NULL)".
    if (!unary.isPostfix())
    {
      queryText.append(unary.op()).append(' ');
      visit(unary.operand());
    }
    else 
    {
      visit(unary.operand());
      queryText.append(' ').append(unary.op());
    }
    queryText.append(')');
  }
  

//////////////////////////////////////////////////////////////////
// Default Idioms  
//////////////////////////////////////////////////////////////////

  /**
   * DefaultIdioms is the idioms implementation
   * used when no other idiom specifics are provided.
   */
  public class DefaultIdioms implements QueryIdioms
  {
    public String quote(String s)
    {
      // Wraps the text in single quotes without changing its content.
      return new StringBuffer("'").append(s).append('\'').toString();
    }
    
    public String toAliasString(String alias)
    {
      return new StringBuffer("AS ").append(quote(alias)).toString();
    }        
  }
    
  /**
   * Holds the accumulated query text; it is null until initialize() runs.
   */
  protected StringBuffer queryText;  

  protected boolean hasFuncProjection;
  /**
   * True only while a WHERE predicate or a HAVING expression is being visited.
   */
  protected boolean inPredicate;  
      
  /**
   * Each visitor gets its own DefaultIdioms instance, returned by idioms().
   */
  private QueryIdioms idioms_ = new DefaultIdioms();      
}
