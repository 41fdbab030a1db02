/*
 * A ValueProvider that, on the first get, calls each wrapped provider once and stores the results
 * in a concurrent set. It then discards the providers. Later calls return an unmodifiable view of
 * that same stored set. Double-checked locking on the volatile values field lets only one thread
 * run the resolution.
 */
package app;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class LazyProviderSet<T> implements ValueProvider {
    volatile Set<T> values = null;
    volatile Set<ValueProvider<T>> providers = Collections.newSetFromMap(new ConcurrentHashMap());

    @Override
    public final Object get() {
        return resolveValues();
    }

    /**
     * The providers go into a set, so a provider added twice is resolved only once.
     */
    LazyProviderSet(Collection<ValueProvider<T>> collection) {
        this.providers.addAll(collection);
    }

    // Resolves all providers once, then drops them
    private Set<T> resolveValues() {
        if (this.values == null) {
            synchronized (this) {
                // Checked again under the lock, so a thread that was waiting does not resolve a
                // second time after another thread finished.
                if (this.values == null) {
                    Set<T> set = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        for (ValueProvider<T> provider : this.providers) {
                            // Equal results collapse into one element. A null result makes the
                            // concurrent map throw NullPointerException, which leaves values
                            // unset.
                            set.add(provider.get());
                        }
                        this.values = set;
                        this.providers = null;
                    }
                }
            }
        }
        // Each call returns a new read-only view of the same set, so callers cannot add to it.
        return Collections.unmodifiableSet(this.values);
    }
}
