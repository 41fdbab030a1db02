/*
 * TimeProvider returning wall-clock time from System.currentTimeMillis, in milliseconds since the
 * Unix epoch.
 */
package o;

public final class SystemTimeSource implements TimeProvider {
    @Override
    public final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
