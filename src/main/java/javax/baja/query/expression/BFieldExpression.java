package javax.baja.query.expression;

import javax.baja.query.BExpression;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
  A BFieldExpression is an expression containing a reference to a field
  of a result-set. A field reference is just the name of a column or field
  defined by a table, result-set or the result of another query.
  . <br>
  Example Field references include values like "name", "temperature" and "System.Site.Vav1.Vav1Safe.zoneTemp"
  . <br>
  From the perspective of a result-set, the table being queried might include the "temperature"
  column, but the result-set may have filtered and sorted the rows and renamed the column to "f1".
  . <br>
  Also note, a field value may be a "complex" value, such as a link, a graph or a reference to an array element.

**/
public abstract class BFieldExpression
  extends BExpression
{

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

/*+ ------------BEGIN BAJA AUTO GENERATED CODE------------ +*/

  public Type getType() { return TYPE; }
  /**
   * Type handle for the abstract base. Exprs.field returns BField instances typed as this class,
   * so code walking an expression tree can test for field references against this type.
   */
  public static final Type TYPE = Sys.loadType(BFieldExpression.class);

/*+ ------------END BAJA AUTO GENERATED CODE-------------- +*/
	
  /**
    Return the name of the field being referenced by this expression.
  **/
  public abstract String getField();
  
}
