/*
 * Emits the line number of a log entry, treating negative numbers as unknown.
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;

final class LineNumberFormatter implements LogEntryFormatter {
    LineNumberFormatter() {
    }

    @Override
    public final Collection<MetricType> getRequiredValues() {
        return Collections.singleton(MetricType.LINE);
    }

    @Override
    public final void render(LogEntry logEntry, StringBuilder sb) {
        int lineNumber = logEntry.lineNumber;
        if (lineNumber >= 0) {
            sb.append(lineNumber);
        } else {
            sb.append("?");
        }
    }

    @Override
    public final void setParameter(LogEntry logEntry, PreparedStatement preparedStatement, int i) throws SQLException {
        int lineNumber = logEntry.lineNumber;
        if (lineNumber >= 0) {
            preparedStatement.setInt(i, lineNumber);
        } else {
            // Types code 4 is java.sql.Types.INTEGER, so an unknown line is stored as an
            // integer-typed NULL.
            preparedStatement.setNull(i, 4);
        }
    }
}
