package app;

/** An operation left on a link by another thread; perform completes it for the node it affects. */
public abstract class PendingOperation {
    public abstract Object perform(Object affected);
}
