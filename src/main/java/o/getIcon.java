package o;

/** Holds the task interface EnsureContextsScheduledTask implements. */
public final class getIcon {
    /** A task run for its effect; asBinder runs it. */
    public interface read {
        Object asBinder();
    }
}
