/*
 * Builds a map from RemoteModel subclasses to provider objects, taken from a set of entries.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TypeRegistry {
    private final Map types = new HashMap();

    public TypeRegistry(Set<Entry> set) {
        for (Entry entry : set) {
            // When two entries name the same class, the one iterated later replaces the earlier
            // one.
            this.types.put(entry.type, entry.factory);
        }
    }

    public static class Entry {
        final Class type;
        final ValueProvider factory;

        /**
         * The type bound admits only classes that extend
         * com.google.mlkit.common.model.RemoteModel.
         */
        public <RemoteT extends com.google.mlkit.common.model.RemoteModel> Entry(Class<RemoteT> cls, ValueProvider<?> provider) {
            this.type = cls;
            this.factory = provider;
        }
    }
}
