package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;

final class MultiWindowModeChangedInfo
  implements isInMultiWindowMode
{
  /**
   * Reports only the THREAD metric type; the returned singleton set is immutable.
   */
  @Override
  public final Collection<FrameMetricsAggregatorMetricType> read()
  {
    return Collections.singleton(FrameMetricsAggregatorMetricType.THREAD);
  }
  
  /**
   * Binds the name at the caller-given index; JDBC parameter indices start at 1.
   */
  @Override
  public final void asInterface(JobIntentService service, PreparedStatement statement, int index)
    throws SQLException
  {
    statement.setString(index, service.write.getName());
  }
  
  /**
   * Appends the same name text that asInterface binds.
   */
  @Override
  public final void read(JobIntentService service, StringBuilder builder)
  {
    builder.append(service.write.getName());
  }
}
