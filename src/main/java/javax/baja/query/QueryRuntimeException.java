package javax.baja.query;

/**
 * This exception identifies a problem in the runtime operation of a query
 */
@SuppressWarnings("serial")
public class QueryRuntimeException
  extends RuntimeException 
{

  /**
   * Unchecked, so query code can throw it without declaring it; no serialVersionUID is defined.
   */
  public QueryRuntimeException(Throwable cause) { super(cause); }
  public QueryRuntimeException(String msg, Throwable cause) { super(msg, cause); }
  public QueryRuntimeException(String msg) { super(msg); }
  public QueryRuntimeException() {}
  
}
