package javax.baja.query;

import javax.baja.sys.BInterface;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  BIQueryFilter is used to provide filtering of the where
 * expression.
 */
public interface BIQueryFilter
  extends BInterface
{
  /* <editor-fold defaultstate=collapsed desc="Interface"> */

  /**
   * Filter the where expression.
   */
  public BExpression getExpression(BExpression where);

  /**
  * Initializer for the query filter object.
  */
  public void init(BObject object);

  /* </editor-fold> */

  /* <editor-fold defaultstate=collapsed desc="Java Type"> */

  ////////////////////////////////////////////////////////////////
  // Java Type
  ////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(QueryFilterClasses.queryFilterClass != null? QueryFilterClasses.queryFilterClass : (QueryFilterClasses.queryFilterClass=QueryFilterClasses.classForName("[Ljavax.baja.query.BIQueryFilter;",false)));

  /* </editor-fold> */
}
