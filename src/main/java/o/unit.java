package o;

import java.io.Serializable;

public final class unit implements Serializable {
    /**
     * Excluded from serialization, and readResolve discards the deserialized object.
     */
    public transient codename<createIntentactivity_release, CachedValue> cache = new codename<>(20, 200);

    // the transient cache is rebuilt after deserialization
    protected final Object readResolve() {
        return new unit();
    }
}
