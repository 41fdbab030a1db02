package o;

/**
 * Context a scheduled task runs in; DEFAULT is the non-blocking one every plain task gets.
 */
public final class SchedulerTaskContext {
    public static final SchedulerTaskContext DEFAULT = new SchedulerTaskContext();
}
