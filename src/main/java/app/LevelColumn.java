/*
 * Pattern token that emits a log entry's level, either appended as text or bound as a string into
 * a prepared statement.
 */
package app;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import o.LogEntry;
import o.MetricType;
import o.PatternToken;

final class LevelColumn implements PatternToken {
    @Override // app.EventColumn
    public final Collection<MetricType> read() {
        return Collections.singleton(MetricType.LEVEL);
    }

    @Override // app.EventColumn
    public final void read(LogEntry adapterUtmSession, StringBuilder sb) {
        sb.append(adapterUtmSession.level);
    }

    @Override // app.EventColumn
    public final void asInterface(LogEntry adapterUtmSession, PreparedStatement preparedStatement, int i) throws SQLException {
        // Binds the level's toString() at parameter index i; a null level would throw here.
        preparedStatement.setString(i, adapterUtmSession.level.toString());
    }
}
