/*
 * Holds extensions in a map keyed by an object's identity paired with an int. One shared instance
 * stays empty and cannot be changed, and a factory gives fresh mutable registries.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistryLite {
    public static final class Key {
        private final int index;
        private final Object target;

        public Key(Object object, int number) {
            target = object;
            index = number;
        }

        @Override
        public final int hashCode() {
            // Uses the identity hash rather than the target's own hashCode, to match the reference
            // comparison in equals; for example, identity hash 2 and index 3 give 131073.
            return (65535 * System.identityHashCode(target)) + index;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof Key)) {
                return false;
            }
            Key other = (Key) obj;
            return target == other.target && index == other.index;
        }
    }

    /**
     * Backed by Collections.emptyMap, so putting into this instance's map throws
     * UnsupportedOperationException.
     */
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite((byte) 0);
    public final Map<Key, Extensions.Extension<?, ?>> extensions;

    public static ExtensionRegistryLite newInstance() {
        return new ExtensionRegistryLite();
    }

    public static ExtensionRegistryLite getEmpty() {
        return EMPTY;
    }

    ExtensionRegistryLite() {
        extensions = new HashMap();
    }

    /**
     * The byte parameter only tells this constructor apart from the package-private one; its value
     * is ignored.
     */
    private ExtensionRegistryLite(byte b) {
        extensions = Collections.emptyMap();
    }
}
