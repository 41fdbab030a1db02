/*
 * Emits the source file name of a log entry, writing "<unknown>" in text when the name is missing.
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;

final class FileNameFormatter implements LogEntryFormatter {
    FileNameFormatter() {
    }

    @Override
    public final Collection<MetricType> getRequiredValues() {
        return Collections.singleton(MetricType.FILE);
    }

    @Override
    public final void render(LogEntry logEntry, StringBuilder sb) {
        String fileName = logEntry.fileName;
        if (fileName == null) {
            sb.append("<unknown>");
            return;
        }
        sb.append(fileName);
    }

    @Override
    public final void setParameter(LogEntry logEntry, PreparedStatement preparedStatement, int i) throws SQLException {
        // Unlike render, a missing name is stored as SQL null rather than the placeholder.
        preparedStatement.setString(i, logEntry.fileName);
    }
}
