package javax.baja.query;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Query node is used to construct a expression tree.
 */
public abstract class BQueryNode extends BComponent
{

///////////////////////////////////////////////////////////////
// Type
///////////////////////////////////////////////////////////////
  public Type getType() { return TYPE; }
  /**
   * Base for every query component; children of these nodes form the query's expression tree.
   */
  public static final Type TYPE = Sys.loadType(BQueryNode.class);

}
