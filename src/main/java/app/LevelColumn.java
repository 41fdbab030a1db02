package app;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;

/**
 * Maps an event to the single LEVEL column.
 */
final class LevelColumn implements EventColumn {
    @Override // app.EventColumn
    public final Collection<EventField> fields() {
        return Collections.singleton(EventField.LEVEL);
    }

    @Override // app.EventColumn
    public final void appendValue(LogEvent adapterUtmSession, StringBuilder sb) {
        // Appends the level's toString, the same text that bindValue binds.
        sb.append(adapterUtmSession.level);
    }

    @Override // app.EventColumn
    public final void bindValue(LogEvent adapterUtmSession, PreparedStatement preparedStatement, int i) throws SQLException {
        // The level must not be null, or this throws NullPointerException.
        preparedStatement.setString(i, adapterUtmSession.level.toString());
    }
}
