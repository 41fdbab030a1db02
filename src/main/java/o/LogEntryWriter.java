/*
 * Contract for sinks of log entries. Each sink reports the metric types it needs and takes entries
 * one at a time through read. Its two no-argument methods may fail with I/O or SQL errors.
 */
package o;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;

public abstract interface LogEntryWriter
{
  public abstract Collection<MetricType> RemoteActionCompatParcelizer();
  
  public abstract void asInterface()
    throws IOException, SQLException;
  
  public abstract void onTransact()
    throws IOException, SQLException;
  
  public abstract void read(LogEntry service)
    throws IOException, SQLException;
}
