/*
 * Wraps another formatter and pads its output with trailing spaces up to a minimum length.
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;

final class PaddingFormatter implements LogEntryFormatter {
    private final LogEntryFormatter formatter;
    private final int minLength;

    PaddingFormatter(LogEntryFormatter logEntryFormatter, int i) {
        this.formatter = logEntryFormatter;
        this.minLength = i;
    }

    @Override
    public final Collection<MetricType> getRequiredValues() {
        return this.formatter.getRequiredValues();
    }

    @Override
    public final void render(LogEntry logEntry, StringBuilder sb) {
        int length = sb.length();
        this.formatter.render(logEntry, sb);
        int newLength = sb.length();
        // Only the wrapped formatter's own output is measured, not earlier buffer content. With
        // minLength 5, output "ab" gets three spaces; longer output is left as is, untruncated.
        for (int i = 0; i < this.minLength - (newLength - length); i++) {
            sb.append(' ');
        }
    }

    @Override
    public final void setParameter(LogEntry logEntry, PreparedStatement preparedStatement, int i) throws SQLException {
        StringBuilder sb = new StringBuilder();
        render(logEntry, sb);
        preparedStatement.setString(i, sb.toString());
    }
}
