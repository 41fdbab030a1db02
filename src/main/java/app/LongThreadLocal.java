/*
 * Gives each thread its own Long value, which starts at 0 on that thread's first get.
 */
package app;

public final class LongThreadLocal extends ThreadLocal<Long> {
    @Override // java.lang.ThreadLocal
    protected final Long initialValue() {
        return 0L;
    }
}
