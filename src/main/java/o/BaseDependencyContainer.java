package o;

import java.util.Set;

abstract class BaseDependencyContainer implements DependencyContainer {
    /**
     * Returns null when no provider is registered for the class.
     */
    public <T> T get(Class<T> cls) {
        ValueProvider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return (T) provider.get();
    }

    public <T> Set<T> getAll(Class<T> cls) {
        // Assumes a set provider always exists for the class; nothing here checks it for null.
        return (Set) getSetProvider(cls).get();
    }
}
