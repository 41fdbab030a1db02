/*
 * Contract for a logging provider, which logs one message with level, throwable, formatter and
 * arguments, looks up a level by name, and exposes its context provider.
 */
package o;

public abstract interface LoggingProviderContract
{
  public abstract void RemoteActionCompatParcelizer(int level, String message, LogLevel logger, Throwable throwable, LogMessageFormatter work, Object argument, Object... arguments);
  
  public abstract LogLevel asInterface(String name);
  
  public abstract LogContextProvider onTransact();
}
