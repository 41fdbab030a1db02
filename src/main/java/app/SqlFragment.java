package app;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;

/**
 * A piece of SQL text with the parameters it binds.
 */
public interface SqlFragment {
    Collection<SqlParameter> parameters();

    void appendSql(RenderContext context, StringBuilder sql);

    void bind(RenderContext context, PreparedStatement statement, int index) throws SQLException;
}
