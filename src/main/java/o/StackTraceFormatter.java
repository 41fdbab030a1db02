/*
 * Renders a log entry's exception as Java-style stack trace text, either appended to a line being
 * built or bound as a string SQL parameter. Before rendering, wrap passes the throwable through
 * each configured processor in list order, each processor receiving the previous one's result.
 * appendChain then walks the cause chain, printing each throwable's class, message and frames, and
 * it abbreviates the frames a cause shares with the trace above it as "... N more".
 */
package o;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

final class StackTraceFormatter implements LogEntryFormatter {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private final List<ThrowableInfoProcessor> processors;

    StackTraceFormatter(List<ThrowableInfoProcessor> processors) {
        this.processors = processors;
    }

    @Override
    public final Collection<MetricType> getRequiredValues() {
        // Declares the exception as the only value this formatter reads.
        return Collections.singleton(MetricType.EXCEPTION);
    }

    @Override
    public final void render(LogEntry event, StringBuilder sb) {
        Throwable throwable = event.exception;
        if (throwable != null) {
            appendChain(wrap(throwable), Collections.emptyList(), sb);
        }
    }

    @Override
    public final void setParameter(LogEntry event, PreparedStatement preparedStatement, int index) throws SQLException {
        Throwable th = event.exception;
        if (th == null) {
            // An entry without an exception binds SQL NULL rather than an empty string.
            preparedStatement.setString(index, null);
            return;
        }
        StringBuilder sb = new StringBuilder();
        appendChain(wrap(th), Collections.emptyList(), sb);
        preparedStatement.setString(index, sb.toString());
    }

    final ErrorInfo wrap(Throwable th) {
        ErrorInfo throwableInfo = new ThrowableInfo(th);
        // With an empty processor list, the plain ThrowableInfo wrapper is returned unchanged.
        for (ThrowableInfoProcessor processor : processors) {
            throwableInfo = processor.process(throwableInfo);
        }
        return throwableInfo;
    }

    // appends each throwable of the cause chain, collapsing frames shared with the enclosing trace
    final void appendChain(ErrorInfo throwableInfo, List<StackTraceElement> list, StringBuilder sb) {
        while (true) {
            List<StackTraceElement> frames = throwableInfo.stackTrace();
            int i = 0;
            int common = 0;
            // Walks both frame lists backwards from their last element and counts equal frames
            // until the first mismatch. The top-level call passes an empty list, so its frames
            // never collapse.
            int size = list.size() - 1;
            int size2 = frames.size() - 1;
            while (size >= 0 && size2 >= 0 && list.get(size).equals(frames.get(size2))) {
                size--;
                size2--;
                common++;
            }
            sb.append(throwableInfo.className());
            String message = throwableInfo.message();
            if (message != null) {
                sb.append(": ");
                sb.append(message);
            }
            // Example: a cause with 5 frames whose last 3 equal the last 3 of the enclosing trace
            // prints 2 "at" lines and then "... 3 more".
            while (i < frames.size() - common) {
                sb.append(LINE_SEPARATOR);
                sb.append("\tat ");
                sb.append(frames.get(i));
                i++;
            }
            if (common > 0) {
                sb.append(LINE_SEPARATOR);
                sb.append("\t... ");
                sb.append(common);
                sb.append(" more");
            }
            throwableInfo = throwableInfo.cause();
            if (throwableInfo != null) {
                sb.append(LINE_SEPARATOR);
                sb.append("Caused by: ");
                // The current frames become the enclosing trace for the next cause, as the first
                // throwable's frames are for its direct cause.
                list = frames;
            } else {
                return;
            }
        }
    }
}
