/*
 * Builder mapping classes to TypeHandlers. register replaces any existing handler for the class,
 * drops that class's cache entry and returns this for chaining. build copies both maps into a new
 * TypeBindings together with the DefaultTypeHandler fallback, so registrations made after build do
 * not change instances that were already built.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class TypeBindingRegistry implements TypeBindingBuilder {
    public static final int DEFAULT_FLAGS;
    private static final TypeHandler DEFAULT_FALLBACK;

    static {
        DEFAULT_FLAGS = 0;

        DEFAULT_FALLBACK = DefaultTypeHandler.INSTANCE;
    }

    private final Map bindings;
    private final Map cache;
    private final TypeHandler fallback;

    public TypeBindingRegistry() {
        bindings = new HashMap();
        cache = new HashMap();
        fallback = DEFAULT_FALLBACK;
    }

    @Override
    public final TypeBindingBuilder register(final Class type, final TypeHandler handler) {

        bindings.put(type, handler);

        cache.remove(type);

        return this;
    }

    public final TypeBindings build() {
        return new TypeBindings(
                new HashMap(bindings),
                new HashMap(cache),
                fallback);
    }
}
