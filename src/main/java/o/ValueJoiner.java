/*
 * Joins the string forms of an iterable's items into one string, with the separator placed only
 * between items.
 */
package o;

import java.util.Iterator;

public final class ValueJoiner
{
  // The argument is not used; the joiner always separates with a newline.
  public static ValueJoiner on(String separator)
  {
    return new ValueJoiner("\n");
  }

  public final String join(Iterable<?> iterable)
  {
    Iterator<?> iterator = iterable.iterator();
    StringBuilder builder = new StringBuilder();

    // The first item is appended outside the loop so that separators fall only between items. For
    // example, a, b, c gives a, newline, b, newline, c, and an empty iterable gives an empty
    // string.
    if (iterator.hasNext())
    {
      CharSequence part = toCharSequence(iterator.next());
      builder.append(part);

      while (iterator.hasNext())
      {
        builder.append(this.separator);
        part = toCharSequence(iterator.next());
        builder.append(part);
      }
    }
    return builder.toString();
  }

  private final String separator;

  private ValueJoiner(String separator)
  {
    this.separator = "\n";
  }

  static final CharSequence toCharSequence(Object value)
  {
    // CharSequence items are appended as they are and any other item goes through toString, so a
    // null item throws NullPointerException.
    return (value instanceof CharSequence) ? (CharSequence) value : value.toString();
  }
}
