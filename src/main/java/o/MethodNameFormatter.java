/*
 * Emits the method name of a log entry, both as text and as a SQL string parameter.
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;

final class MethodNameFormatter implements LogEntryFormatter {
    MethodNameFormatter() {
    }

    @Override
    public final Collection<MetricType> getRequiredValues() {
        return Collections.singleton(MetricType.METHOD);
    }

    @Override
    public final void render(LogEntry logEntry, StringBuilder sb) {
        // StringBuilder appends a null name as the text "null".
        sb.append(logEntry.methodName);
    }

    @Override
    public final void setParameter(LogEntry logEntry, PreparedStatement preparedStatement, int i) throws SQLException {
        preparedStatement.setString(i, logEntry.methodName);
    }
}
