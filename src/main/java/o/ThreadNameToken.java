/*
 * Pattern token that puts the logging thread's name into text output or into a JDBC statement
 * parameter, and declares THREAD as its only metric type.
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;

final class ThreadNameToken
  implements PatternToken
{
  @Override
  public final Collection<MetricType> read()
  {
    return Collections.singleton(MetricType.THREAD);
  }
  
  @Override
  public final void asInterface(LogEntry service, PreparedStatement statement, int index)
    throws SQLException
  {
    // Index is the JDBC parameter position chosen by the caller, counted from 1 as JDBC requires.
    statement.setString(index, service.thread.getName());
  }
  
  @Override
  public final void read(LogEntry service, StringBuilder builder)
  {
    builder.append(service.thread.getName());
  }
}
