/*
 * Emits a log entry's tag, substituting a default when the entry has none. The no-argument
 * constructor uses an empty default.
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;

final class TagFormatter implements LogEntryFormatter {
    private final String defaultTag;

    TagFormatter() {
        this.defaultTag = "";
    }

    TagFormatter(String defaultTag) {
        this.defaultTag = defaultTag;
    }

    @Override
    public final Collection<MetricType> getRequiredValues() {
        return Collections.singleton(MetricType.TAG);
    }

    @Override
    public final void render(LogEntry logEntry, StringBuilder sb) {
        String tag = logEntry.tag;
        if (tag == null) {
            sb.append(this.defaultTag);
            return;
        }
        sb.append(tag);
    }

    @Override
    public final void setParameter(LogEntry logEntry, PreparedStatement preparedStatement, int i) throws SQLException {
        String tag = logEntry.tag;
        // A missing tag is stored as the default text.
        if (tag == null) {
            String value = this.defaultTag;
            // Only the built-in empty default is stored as null.
            if (value == "") {
                value = null;
            }
            preparedStatement.setString(i, value);
            return;
        }
        preparedStatement.setString(i, tag);
    }
}
