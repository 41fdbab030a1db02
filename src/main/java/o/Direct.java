package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Direct {
    public static final class Key {
        private final int index;
        private final Object target;

        public Key(Object object, int number) {
            target = object;
            index = number;
        }

        @Override
        public final int hashCode() {
            // The hash and equals use reference identity, so distinct but equal targets are
            // separate keys.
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
     * A single shared empty instance whose map is immutable, so adding extensions to it throws.
     */
    private static final Direct EMPTY = new Direct((byte) 0);
    public final Map<Key, Extensions.Extension<?, ?>> extensions;

    public static Direct newInstance() {
        return new Direct();
    }

    public static Direct getEmpty() {
        return EMPTY;
    }

    Direct() {
        extensions = new HashMap();
    }

    /**
     * The byte argument only selects this constructor.
     */
    private Direct(byte b) {
        extensions = Collections.emptyMap();
    }
}
