/*
 * Shared helpers that convert StAX stream errors into XmlReadException, rethrow checked exceptions
 * unchecked, and turn type names into plain identifiers.
 */
package core;

import javax.xml.stream.XMLStreamException;
import app.SourceLocation;

public final class CommonUtil {
  /**
   * Never returns: an unchecked root cause escapes from rootCause, otherwise an XmlReadException
   * with the root's message, or the outer message when that is null, is thrown through
   * sneakyThrow.
   */
  public static <T> T wrapXmlException(XMLStreamException exception, SourceLocation location) {
    try {
      Throwable cause = rootCause(exception);
      String message = cause.getMessage();
      throw new XmlReadException(location, message != null ? message : exception.getMessage(), cause);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Walks getCause to the innermost throwable; returns it only if it is checked, otherwise throws
   * it.
   */
  public static Throwable rootCause(Throwable throwable) {
    while (throwable.getCause() != null) {
      throwable = throwable.getCause();
    }

    if (throwable instanceof Error) {
      throw (Error) throwable;
    } else if (throwable instanceof RuntimeException) {
      throw (RuntimeException) throwable;
    } else {
      return throwable;
    }
  }

  /**
   * Strips array suffixes (pluralizing the base name) and replaces characters outside
   * [A-Za-z0-9_.-] with '_', or '$' with '.'.
   */
  public static String sanitizeName(String name) {
    StringBuilder builder;
    int strippedSuffixes;
    int index;
    // Example: "bus[]" becomes "buses" and "int[][]" becomes "ints"; each stripped pair counts as
    // a change, so the built string is returned.
    if (name.endsWith("[]")) {
      strippedSuffixes = 0;

      do {
        name = name.substring(0, name.length() - 2);
        ++strippedSuffixes;
      } while (name.endsWith("[]"));

      builder = new StringBuilder(name);
      if (name.endsWith("s")) {
        builder.append("es");
      } else {
        builder.append('s');
      }

      index = 0;
    } else {
      builder = new StringBuilder(name);
      index = 0;
      strippedSuffixes = 0;
    }

    int length = name.length();

    int changes;
    for (changes = strippedSuffixes; index < length; ++index) {
      char c = name.charAt(index);
      // Non-ASCII characters are kept; the scan stops at the stripped name's length, so the
      // appended plural is never rewritten.
      if (c <= 127 && ((c < 97 || c > 122) && (c < 65 || c > 90) && (c < 48 || c > 57) && c != 95 && c != 46 && c != 45)) {
        ++changes;
        if (c == 36) {
          builder.setCharAt(index, '.');
        } else {
          builder.setCharAt(index, '_');
        }
      }
    }

    if (changes == 0) {
      return name;
    } else {
      return builder.toString();
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
