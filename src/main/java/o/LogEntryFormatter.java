package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;

/**
 * One part of a log line pattern: it names the log entry values it needs, renders its part of the
 * line and binds the same value as a statement parameter for the database writer.
 */
interface LogEntryFormatter {
    Collection<MetricType> getRequiredValues();

    void render(LogEntry logEntry, StringBuilder sb);

    void setParameter(LogEntry logEntry, PreparedStatement preparedStatement, int i) throws SQLException;
}
