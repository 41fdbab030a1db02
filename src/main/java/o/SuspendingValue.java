/*
 * A subclass of getRealID that implements fill, always passing true as the second constructor
 * argument.
 */
package o;

class SuspendingValue<T> extends getRealID<T> implements fill<T> {
    public SuspendingValue(genSpline genspline, boolean z) {
        super(genspline, true, z);
    }

    @Override
    public final T RemoteActionCompatParcelizer() {
        return (T) MediaBrowserCompatSearchResultReceiver();
    }

    @Override
    public final Object read(ContinuationHandle<? super T> compute) {
        // Returns whatever onTransact gives, including the COROUTINE_SUSPENDED marker, so callers
        // see suspension unchanged.
        Object onTransact = onTransact((ContinuationHandle) compute);
        if (onTransact == log.COROUTINE_SUSPENDED) {
            return onTransact;
        }
        return onTransact;
    }
}
