/*
 * Stand-in for the host framework: its message is the pattern under key in the
 * lexicon's properties file, formatted with args.
 */
package javax.baja.sys;

import java.text.MessageFormat;
import java.util.ResourceBundle;

@SuppressWarnings("serial")
public class LocalizableRuntimeException
  extends RuntimeException
{
  public LocalizableRuntimeException(String lexicon, String key, Object[] args)
  {
    super(MessageFormat.format(ResourceBundle.getBundle(lexicon).getString(key), args));
  }
}
