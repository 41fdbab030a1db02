/*
 * Prints internal logger diagnostics to standard error. Each line is prefixed with the level, and
 * optionally ends with the throwable's class and message.
 */
package o;

public final class StderrInternalLogger
{
  public static void RemoteActionCompatParcelizer(LogLevel logger, String message)
  {
    System.err.println("LOGGER " + logger + ": " + message);
  }
  
  public static void asInterface(LogLevel logger, Throwable throwable, String message)
  {
    String className = throwable.getClass().getName();
    String detail = throwable.getMessage();
    StringBuilder builder = new StringBuilder(256);
    builder.append(logger).append(": ").append(message).append(" (").append(className);
    // Adds the detail only if it is non-empty, e.g. "ERROR: failed (java.io.IOException: closed)",
    // otherwise "ERROR: failed (java.io.IOException)".
    if ((detail != null) && (!detail.isEmpty())) {
      builder.append(": ").append(detail);
    }
    builder.append(")");
    System.err.println(builder);
  }
}
