/*
 * Wraps another formatter and indents its multi-line output by a fixed number of spaces. The inner
 * text is buffered first so line separators can be found in it.
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;

final class IndentingFormatter implements LogEntryFormatter {
    /**
     * Lines are split only on the platform separator, so other line endings in the inner text are
     * not indented.
     */
    private static final String lineSeparator = System.getProperty("line.separator");
    private final char[] indent;
    private final LogEntryFormatter formatter;

    IndentingFormatter(LogEntryFormatter logEntryFormatter, int i) {
        this.formatter = logEntryFormatter;
        // The indent is i spaces; for example, 2 gives two spaces per level.
        char[] spaces = new char[i];
        this.indent = spaces;
        Arrays.fill(spaces, ' ');
    }

    @Override
    public final Collection<MetricType> getRequiredValues() {
        return this.formatter.getRequiredValues();
    }

    // Indents every line after the first; each leading tab of a line adds one more indent.
    @Override
    public final void render(LogEntry logEntry, StringBuilder sb) {
        StringBuilder rendered = new StringBuilder(1024);
        this.formatter.render(logEntry, rendered);
        String separator = lineSeparator;
        int i = 0;
        while (true) {
            int indexOf = rendered.indexOf(separator, i);
            if (indexOf != -1) {
                String nextSeparator = lineSeparator;
                // Copies the line together with its separator.
                sb.append(rendered, i, indexOf + nextSeparator.length());
                i = indexOf + nextSeparator.length();
                // A separator at the very end gets no indent, so output never ends with stray
                // spaces.
                if (i < rendered.length()) {
                    sb.append(this.indent);
                    // Tab characters (char 9) are consumed and each is replaced by one more
                    // indent. With an indent of 2, the line "\tat x" becomes four spaces then "at
                    // x".
                    while (i < rendered.length() && rendered.charAt(i) == 9) {
                        sb.append(this.indent);
                        i++;
                    }
                }
                separator = nextSeparator;
            } else {
                sb.append(rendered, i, rendered.length());
                return;
            }
        }
    }

    @Override
    public final void setParameter(LogEntry logEntry, PreparedStatement preparedStatement, int i) throws SQLException {
        StringBuilder sb = new StringBuilder();
        render(logEntry, sb);
        // The stored text includes the indentation.
        preparedStatement.setString(i, sb.toString());
    }
}
