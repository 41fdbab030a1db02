/*
 * An SQL fragment that holds literal text with its line breaks rewritten to the platform line
 * separator. It has no parameters, appends the text unchanged and binds it as a string.
 */
package app;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.regex.Pattern;

final class NormalizedText implements SqlFragment {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * The alternation tries \r\n first, so a Windows line break becomes one separator and not two.
     */
    private static final Pattern LINE_BREAK = Pattern.compile("\r\n|\n|\r");
    private final String text;

    NormalizedText(String text) {
        this.text = LINE_BREAK.matcher(text).replaceAll(LINE_SEPARATOR);
    }

    @Override
    public Collection<SqlParameter> parameters() {
        return Collections.emptyList();
    }

    @Override
    public void appendSql(RenderContext context, StringBuilder stringBuilder) {
        stringBuilder.append(this.text);
    }

    @Override
    public void bind(RenderContext context, PreparedStatement preparedStatement, int i) throws SQLException {
        preparedStatement.setString(i, this.text);
    }
}
