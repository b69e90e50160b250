package javax.baja.query;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Predicates are used to selectively retrieve extent data via a filtering boolean operation.
 */
public class BPredicate
  extends BQueryNode {


  /**
   * Every query node type registers its own TYPE, so getType reports the most specific registered
   * class.
   */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPredicate.class);

  /**
   * Return the first expression child, or null if there is none.
   */
  public BExpression getPredicateExpr() {
    // Only the first expression child counts; any later expression children are ignored here.
    BExpression[] v = (BExpression[])getChildren(BExpression.class);
    return v.length == 0 ? null : v[0];
  }

////////////////////////////////////////////////////////////////
// Constructors
////////////////////////////////////////////////////////////////
  public BPredicate() {}
  /**
   * A null expression leaves the predicate empty, so BQuery.hasPredicate reports false for it.
   */
  public BPredicate(BExpression predicateExpr)
    { if (predicateExpr != null) add(null, predicateExpr); }
}
