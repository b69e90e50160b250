/* Stand-in for the host framework: text helpers. */
package javax.baja.nre.util;

import java.util.regex.Pattern;

public final class TextUtil
{
  /** Split s at each sep and trim every part. */
  public static String[] splitAndTrim(String s, char sep)
  {
    String[] parts = s.split(Pattern.quote(String.valueOf(sep)), -1);
    for (int i = 0; i < parts.length; i++)
      parts[i] = parts[i].trim();
    return parts;
  }
}
