/*
 * Partial dependency container that looks up one instance through a provider, or a set of
 * instances through a set provider.
 */
package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;
import java.util.Set;

abstract class BaseDependencyContainer implements ComponentContainer {
    /**
     * Returns null when no provider is registered for the class, instead of failing.
     */
    public <T> T get(Class<T> cls) {
        Provider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return (T) provider.get();
    }

    /**
     * The set provider's result is cast straight to the requested element set with no per-element
     * check.
     */
    public <T> Set<T> getAll(Class<T> cls) {
        return (Set) setOfProvider(cls).get();
    }
}
