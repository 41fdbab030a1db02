/*
 * Emits the log message text, with line endings normalized in rendered output.
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.regex.Pattern;

final class MessageFormatter implements LogEntryFormatter {
    /**
     * Any CRLF, LF or CR becomes the platform separator. On a system using "\n", "a\r\nb" renders
     * as "a\nb".
     */
    static final Pattern newLinePattern = Pattern.compile("\r\n|\n|\r");
    static final String lineSeparator = System.getProperty("line.separator");

    MessageFormatter() {
    }

    @Override
    public final Collection<MetricType> getRequiredValues() {
        return Collections.singleton(MetricType.MESSAGE);
    }

    @Override
    public final void render(LogEntry logEntry, StringBuilder sb) {
        String message = logEntry.message;
        // A null message appends nothing.
        if (message != null) {
            sb.append(newLinePattern.matcher(message).replaceAll(lineSeparator));
        }
    }

    @Override
    public final void setParameter(LogEntry logEntry, PreparedStatement preparedStatement, int i) throws SQLException {
        // The database gets the raw message with its original line endings.
        preparedStatement.setString(i, logEntry.message);
    }
}
