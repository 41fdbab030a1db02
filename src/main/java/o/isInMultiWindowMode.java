package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;

/**
 * asInterface writes into the statement at arrayIndex, and SQL errors propagate to the caller.
 */
public interface isInMultiWindowMode {
  Collection<FrameMetricsAggregatorMetricType> read();
  void read(JobIntentService column, StringBuilder errorMessage);
  void asInterface(JobIntentService column, PreparedStatement preparedStatement, int arrayIndex) throws SQLException;
}
