/*
 * Interface that lists metric types, writes text about a log entry into a builder, and binds that
 * entry to a prepared SQL statement.
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;

public interface PatternToken {
  Collection<MetricType> read();
  void read(LogEntry column, StringBuilder errorMessage);
  void asInterface(LogEntry column, PreparedStatement preparedStatement, int arrayIndex) throws SQLException;
}
