package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;

final class localeManagerGetSystemLocales implements isInMultiWindowMode {
    @Override
    public final void asInterface(JobIntentService jobIntentService, PreparedStatement preparedStatement, int i) throws SQLException {
        // JDBC parameter indexes start at 1. A null write field throws NullPointerException.
        preparedStatement.setLong(i, jobIntentService.write.getId());
    }

    @Override
    public final void read(JobIntentService jobIntentService, StringBuilder sb) {
        // Writes the same id that the prepared-statement path binds.
        sb.append(jobIntentService.write.getId());
    }

    @Override
    public final Collection<FrameMetricsAggregatorMetricType> read() {
        // Only the THREAD type applies.
        return Collections.singleton(FrameMetricsAggregatorMetricType.THREAD);
    }
}
