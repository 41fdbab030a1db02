package app;

import java.util.Arrays;

public final class ScopedKey<O  extends ServiceApi.Options> {
    public final ServiceApi indicator;
    private final O value;
    private final String name;
    private final int hash;

    /**
     * All fields are final, so the hash is computed once here.
     */
    private ScopedKey(ServiceApi indicator, O value, String name) {
        this.indicator = indicator;
        this.value = value;
        this.name = name;
        // Hashes the same three fields equals compares, keeping equal keys in the same hash
        // bucket.
        this.hash = Arrays.hashCode(new Object[] { indicator, value, name });
    }

    public static <O extends ServiceApi.Options> ScopedKey<O> of(
            ServiceApi<O> indicator, O value, String name) {
        return new ScopedKey<>(indicator, value, name);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof ScopedKey)) {
            return false;
        }
        ScopedKey key = (ScopedKey) other;
        // Null-tolerant comparison of each field; two keys with all-null fields are equal.
        return (this.indicator == key.indicator
                || (this.indicator != null && this.indicator.equals(key.indicator)))
                && (this.value == key.value
                || (this.value != null && this.value.equals(key.value)))
                && (this.name == key.name
                || (this.name != null && this.name.equals(key.name)));
    }

    @Override
    public int hashCode() {
        return this.hash;
    }
}
