/*
 * Key made of an Api, its options and a name, meant for hash-based lookups. The factory ties the
 * options type to the Api's type parameter. The hash is computed once at construction, and
 * equality compares all three parts with null-tolerant equals.
 */
package app;
import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class ScopedKey<O  extends Api.ApiOptions> {
    public final Api indicator;
    private final O value;
    private final String name;
    private final int hash;

    private ScopedKey(Api indicator, O value, String name) {
        this.indicator = indicator;
        this.value = value;
        this.name = name;
        // The cached hash stays correct only while indicator, value and name keep stable hash
        // codes, because hashCode never recomputes it.
        this.hash = Arrays.hashCode(new Object[] { indicator, value, name });
    }

    public static <O extends Api.ApiOptions> ScopedKey<O> of(
            Api<O> indicator, O value, String name) {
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
        // Each part matches if it is the same reference (including both null) or equal by equals.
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
