/*
 * Builds a query as a tree of component children. Each clause (projection, extent, predicate,
 * grouping, having, ordering) is a child found again by its type. Each setter removes any existing
 * child of that type before adding the new one, so one child per clause is kept. Setters return
 * this, so calls can be chained in any order.
 */
package javax.baja.query;

import javax.baja.query.util.Columns;
import javax.baja.query.util.ExpressionBuilder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Query node class to capture the standard "SELECT FROM WHERE OPTIONALS" query.
 */
public class BQuery 
  extends BQueryNode
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BQuery.class);


 //////////////////////////////////////////////////////////////////
 // Reset
 //////////////////////////////////////////////////////////////////


  public BQuery reset() { 

    // Each clause is removed only when its has check reports it present. For predicate and having,
    // that check also requires an expression.
    if (hasProjection())
      remove( getProjection() ); 	  

    if (hasPredicate())
      remove( getPredicate() ); 	  

    if (hasGrouping())
      remove( getGrouping() ); 	  

    if (hasHaving())
      remove( getHaving() ); 	  
	  
    if (hasOrdering())
      remove( getOrdering() ); 	  
    
    if (hasExtent())
      remove( getExtent() ); 	  	  

    return this;    
  }
 
//////////////////////////////////////////////////////////////////
//
//Select clause  
//
//////////////////////////////////////////////////////////////////
  public BQuery select(BProjection projection)
  {
    // Removing the old projection first keeps a single projection child, so getProjection returns
    // the one added here.
    if (hasProjection())
      remove( getProjection() ); 	  
     add("projection", projection);  	
     return this;
     }

    public BQuery select( BProjectionColumn column)
    {
      // With a projection present, the column is appended to it. Otherwise the column is wrapped
      // in a new projection by Columns.projection and installed through select(BProjection).
      if (hasProjection()){
         getProjection().add(column); }
      else 
      { select(Columns.projection(column));}

      return this;
    }
    
    public BQuery select(BExpression expr)
    {
      // Columns.make turns the bare expression into a projection column, which then follows the
      // column path above.
      return select(Columns.make(expr));
    }

    
    public boolean hasProjection(){
      return getProjection() != null;
    }
    
    public BProjection getProjection()
    {
      // Lookup is by child type, taking the first match. The slot name passed to add plays no part
      // in finding a clause.
      BProjection[] v = (BProjection[])getChildren(BProjection.class);
      return v.length == 0 ? null : v[0];
    }
 
    
//////////////////////////////////////////////////////////////////
//
// from clause
//
//////////////////////////////////////////////////////////////////
    public BQuery from(BExtent extent)
    {
      if (hasExtent())
        remove( getExtent() ); 	  
        
      add("extent", extent);
      return this;
    }
    
    public boolean hasExtent(){
      return getExtent() != null;
    }

    public BExtent getExtent()
    {
      BExtent[] v = (BExtent[])getChildren(BExtent.class);
      return v.length == 0 ? null : v[0];
    }
    
    
 //////////////////////////////////////////////////////////////////
 // where clause
 //////////////////////////////////////////////////////////////////
  public BQuery where(BPredicate predicate)
  {
    // This checks getPredicate directly rather than hasPredicate, so a predicate child holding no
    // expression is still removed before the new one is added.
    BPredicate predicateExisting = getPredicate();
    if (predicateExisting != null)
      remove(predicateExisting);
        
    add("predicate", predicate);
    return this;
  }

  public final BQuery where(BExpression predicateExpr)
  {
     // A null expression gives a predicate with no child, which hasPredicate then reports as
     // absent even though the child exists.
     return where(new  BPredicate(predicateExpr));
  }
  
  public final BQuery where(ExpressionBuilder predicateBuilder)
  {
     return where( predicateBuilder.getExpression());
  }
  
  public boolean hasPredicate()
  { return (getPredicate() != null) && (getPredicate().getPredicateExpr() != null);   }

  public BPredicate getPredicate()
  {
    BPredicate[] v = (BPredicate[])getChildren(BPredicate.class);
    return v.length == 0 ? null : v[0];
  }
 
//////////////////////////////////////////////////////////////////
//
// group by clause
//
//////////////////////////////////////////////////////////////////
  public BQuery groupBy(BGrouping grouping)
  {
    if (hasGrouping())
      remove( getGrouping() );
    add("grouping", grouping);  	
    return this;
  }
  
  public boolean hasGrouping(){
    return getGrouping() != null;
  }

  public BGrouping getGrouping()
  {
    BGrouping[] v = (BGrouping[])getChildren(BGrouping.class);
    return v.length == 0 ? null : v[0];
  }
//////////////////////////////////////////////////////////////////
//
// having clause
//
//////////////////////////////////////////////////////////////////
  public BQuery having(BHaving having)
  { 
    // As in where, the existing having child is removed whether or not it holds an expression.
    if (getHaving() != null)
       remove( getHaving() );
     add("having", having);
     return this;
  }  
  
  public final BQuery having(BExpression havingExpr)
  { 
    return having(new BHaving(havingExpr));
  }

  public final BQuery having(ExpressionBuilder havingBuilder)
  { 
    return having(havingBuilder.getExpression());
  }

  public boolean hasHaving()
    { return (getHaving() != null) && (getHaving().getHavingExpr() != null);   }

  
  public BHaving getHaving(){
    BHaving[] v = (BHaving[])getChildren(BHaving.class);
    return v.length == 0 ? null : v[0];
  }
    
//////////////////////////////////////////////////////////////////
//
// order by clause
//
//////////////////////////////////////////////////////////////////

  public BQuery orderBy(BOrdering ordering)
  {
    // Ordering follows the same replace-then-add rule as the other clauses.
    if (hasOrdering())
      remove( getOrdering() );
    add("ordering", ordering);  	
    return this;
  }
  
  public boolean hasOrdering(){
    return getOrdering() != null;
  }
    

  public BOrdering getOrdering()
  {
    BOrdering[] v = (BOrdering[])getChildren(BOrdering.class);
    return v.length == 0 ? null : v[0];
  }  
}
