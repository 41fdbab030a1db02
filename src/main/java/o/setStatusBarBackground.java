package o;

/**
 * Forwards the long value to the listener; close and flush do nothing.
 */
public final class setStatusBarBackground implements verifyAnchorView {
    @Override
    public final didBlockInteraction read() {
        return didBlockInteraction.asInterface;
    }

    @Override
    public final void asInterface(setOnHierarchyChangeListener listener, long j) {
        CLKey.read(listener, "");
        listener.onConnectionSuspended(j);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }
}
