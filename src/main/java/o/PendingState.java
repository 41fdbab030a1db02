package o;

/** A job state that has not completed: its handler list (null when it holds none) and whether it is active. */
public interface PendingState {
    HandlerList getList();

    boolean isSuccess();
}
