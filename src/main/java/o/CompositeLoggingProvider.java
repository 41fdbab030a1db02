/*
 * Fans one logging contract out to several delegates. The constructor keeps the delegates in an
 * array and merges each one's context provider into a single BundleContextProvider. Level queries
 * return the lowest-ordinal level any delegate reports, and each log call is forwarded to every
 * delegate in collection order.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;

final class CompositeLoggingProvider implements LoggingProviderContract {
    private final LoggingProviderContract[] delegates;
    private final LogContextProvider combined;

    CompositeLoggingProvider(Collection<LoggingProviderContract> loggers) {
        delegates = loggers.toArray(new LoggingProviderContract[0]);
        Collection<LogContextProvider> backends = new ArrayList<>(loggers.size());
        for (LoggingProviderContract logger : loggers) {
            backends.add(logger.onTransact());
        }
        combined = new BundleContextProvider(backends);
    }

    @Override
    public final LogContextProvider onTransact() {
        return combined;
    }

    @Override
    public final LogLevel asInterface(String tag) {
        // Starts at OFF and keeps any delegate level with a smaller ordinal, so with no delegates
        // the answer is OFF; delegate levels with ordinals 2 and 4, both below OFF, yield ordinal
        // 2.
        LogLevel minLevel = LogLevel.OFF;
        for (int i = 0; i < delegates.length; i++) {
            LogLevel l = delegates[i].asInterface(tag);
            if (l.ordinal() < minLevel.ordinal()) {
                minLevel = l;
            }
        }
        return minLevel;
    }

    @Override
    public final void RemoteActionCompatParcelizer(int depth, String tag, LogLevel level, Throwable t, LogMessageFormatter marker, Object message, Object... params) {
        for (int i = 0; i < delegates.length; i++) {
            // Each delegate receives depth + 1, one more than this call was given.
            delegates[i].RemoteActionCompatParcelizer(depth + 1, tag, level, t, marker, message, params);
        }
    }
}
