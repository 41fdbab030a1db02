/*
 * Joins several log entry formatters into one. Each formatter renders, in collection order, into
 * the same buffer, so their outputs are concatenated.
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.EnumSet;

final class CompositeFormatter implements LogEntryFormatter {
    private final Collection<LogEntryFormatter> formatters;

    CompositeFormatter(Collection<LogEntryFormatter> collection) {
        this.formatters = collection;
    }

    @Override
    public final Collection<MetricType> getRequiredValues() {
        // The EnumSet collapses duplicates, so a value needed by two formatters is listed once.
        Collection<MetricType> values = EnumSet.noneOf(MetricType.class);
        for (LogEntryFormatter formatter : this.formatters) {
            values.addAll(formatter.getRequiredValues());
        }
        return values;
    }

    @Override
    public final void render(LogEntry logEntry, StringBuilder sb) {
        for (LogEntryFormatter formatter : this.formatters) {
            formatter.render(logEntry, sb);
        }
    }

    @Override
    public final void setParameter(LogEntry logEntry, PreparedStatement preparedStatement, int i) throws SQLException {
        // The database parameter receives the whole concatenated text as one string, not separate
        // values.
        StringBuilder sb = new StringBuilder();
        render(logEntry, sb);
        preparedStatement.setString(i, sb.toString());
    }
}
