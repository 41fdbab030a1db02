/*
 * Factory methods that wrap a ValueFactory in a Deferred, picking the wrapper class from a
 * ThreadSafetyMode. The one-argument create builds the same SynchronizedDeferred as the
 * SYNCHRONIZED case, and both methods pass every argument to Checks.checkParameter before building
 * anything.
 */
package app;

import o.Checks;

public class DeferredValues {
    public static final <T> Deferred<T> create(ValueFactory<? extends T> factory) {
        Checks.checkParameter(factory, "");
        return new SynchronizedDeferred(factory, null, 2, null);
    }

    public static final <T> Deferred<T> create(ThreadSafetyMode mode, ValueFactory<? extends T> factory) {
        Checks.checkParameter(mode, "");
        Checks.checkParameter(factory, "");
        switch (mode) {
            case SYNCHRONIZED:
                return new SynchronizedDeferred(factory, null, 2, null);
            case PUBLICATION:
                return new PublicationDeferred(factory);
            case NONE:
                return new UnsafeDeferred(factory);
            default:
                // Reached only for a mode outside the three listed cases, since there is no
                // fall-back wrapper.
                throw new UnmatchedModeException();
        }
    }
}
