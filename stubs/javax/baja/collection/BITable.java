/* Stand-in for the host framework: the table of results that a compiled query returns. */
package javax.baja.collection;

import javax.baja.sys.BInterface;

public interface BITable
  extends BInterface
{
}
