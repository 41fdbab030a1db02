/*
 * Renders the entry's timestamp with a date pattern, by default yyyy-MM-dd HH:mm:ss, using a
 * locale read once for the class. For SQL it binds either formatted text or a timestamp, depending
 * on which constructor was used.
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

final class DateLogEntryFormatter implements LogEntryFormatter {
    private static final Locale locale = LocaleProvider.getLocale();
    /**
     * Decides the database type: a custom pattern is stored as formatted text, the default as a
     * SQL timestamp.
     */
    private final boolean customPattern;
    private final DateFormatter formatter;

    DateLogEntryFormatter() {
        this.customPattern = false;
        this.formatter = DateFormatters.create("yyyy-MM-dd HH:mm:ss", locale);
    }

    DateLogEntryFormatter(String pattern) {
        this.customPattern = true;
        this.formatter = DateFormatters.create(pattern, locale);
    }

    @Override
    public final Collection<MetricType> getRequiredValues() {
        return Collections.singletonList(MetricType.DATE);
    }

    @Override
    public final void render(LogEntry logEntry, StringBuilder sb) {
        sb.append(this.formatter.format(logEntry.callback));
    }

    @Override
    public final void setParameter(LogEntry logEntry, PreparedStatement preparedStatement, int i) throws SQLException {
        if (this.customPattern) {
            preparedStatement.setString(i, this.formatter.format(logEntry.callback));
        } else {
            preparedStatement.setTimestamp(i, logEntry.callback.toTimestamp());
        }
    }
}
