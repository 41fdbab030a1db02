/*
 * Map key for a class loader that holds the loader only weakly, so the key does not keep it
 * reachable. Hashing uses the loader's identity hash captured at construction, and equality
 * compares the currently referenced loaders by identity.
 */
package app;
import o.Checks;

import java.lang.ref.WeakReference;

final class ClassLoaderKey {
    private ClassLoader loader;
    private final int hash;
    private final WeakReference<ClassLoader> loaderRef;

    public ClassLoaderKey(ClassLoader loader) {
        Checks.notNull(loader, "");
        this.loaderRef = new WeakReference<>(loader);
        // Captured once so the hash still works after the loader is collected.
        this.hash = System.identityHashCode(loader);
        this.loader = null;
    }

    @Override
    public final boolean equals(Object other) {
        return  other instanceof ClassLoaderKey
                && loaderRef.get() == ((ClassLoaderKey) other).loaderRef.get();
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    /**
     * displays the 'toString' method of the class loader for debugging purposes
     * returns "<null>" if the class loader has been collected
     * */
    @Override
    public final String toString() {
        ClassLoader current = loaderRef.get();
        if (current != null) {
            String result = current.toString();
            if (result != null) {
                return result;
            }

        }
        return "<null>";
    }
}
