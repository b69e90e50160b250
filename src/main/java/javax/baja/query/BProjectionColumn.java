package javax.baja.query;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A  BProjectionColumn  is an expression that can be selected from an extent.
 */
public abstract class BProjectionColumn extends BColumn{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BProjectionColumn.class);

  /**
   * Implementations should return false exactly when getAlias has nothing to offer.
   */
  public abstract boolean hasAlias();

  public abstract String getAlias();

  /**
   * Returns a column carrying the given alias, which allows chaining after creation.
   */
  public abstract BProjectionColumn as(String alias);

  public BProjectionColumn(BExpression col) 
    { super(col); } 
  public BProjectionColumn()
    {}
}
