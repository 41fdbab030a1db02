/*
 * Log pattern token for the id of the thread recorded in a LogEntry. It binds the id as a long to
 * a SQL statement parameter or appends it to text, and declares a dependency on the THREAD metric.
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;

final class ThreadIdToken implements PatternToken {
    @Override
    public final void asInterface(LogEntry jobIntentService, PreparedStatement preparedStatement, int i) throws SQLException {
        preparedStatement.setLong(i, jobIntentService.thread.getId());
    }

    @Override
    public final void read(LogEntry jobIntentService, StringBuilder sb) {
        sb.append(jobIntentService.thread.getId());
    }

    @Override
    public final Collection<MetricType> read() {
        return Collections.singleton(MetricType.THREAD);
    }
}
