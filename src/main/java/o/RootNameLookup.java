package o;

import java.io.Serializable;

public final class RootNameLookup implements Serializable {
    /**
     * Excluded from serialization, and readResolve discards the deserialized object.
     */
    public transient LRUMap<createIntentactivity_release, CachedValue> cache = new LRUMap<>(20, 200);

    // the transient cache is rebuilt after deserialization
    protected final Object readResolve() {
        return new RootNameLookup();
    }
}
