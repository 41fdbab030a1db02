package o;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public final class BasicClassIntrospector extends ClassIntrospector implements Serializable {
    /**
     * Shared entries for String, boolean, int and long, built once and returned without touching
     * the per-instance cache.
     */
    private static onViewDetachedFromWindow stringEntry = onViewDetachedFromWindow.asInterface(null, RawClassTypes.read(String.class), emit.onTransact(String.class));
    private static onViewDetachedFromWindow booleanEntry = onViewDetachedFromWindow.asInterface(null, RawClassTypes.read(Boolean.TYPE), emit.onTransact(Boolean.TYPE));
    private static onViewDetachedFromWindow intEntry = onViewDetachedFromWindow.asInterface(null, RawClassTypes.read(Integer.TYPE), emit.onTransact(Integer.TYPE));
    private static onViewDetachedFromWindow longEntry = onViewDetachedFromWindow.asInterface(null, RawClassTypes.read(Long.TYPE), emit.onTransact(Long.TYPE));
    private LRUMap<ResolvedJavaType, onViewDetachedFromWindow> cache = new LRUMap<>(16, 64);

    /**
     * Matches only primitive boolean, int, long and String; boxed types such as Boolean.class and
     * other primitives return null.
     */
    private static onViewDetachedFromWindow onTransact(ResolvedJavaType componentDialog) {
        Class type = componentDialog.onConnectionSuspended();
        if (type.isPrimitive()) {
            if (type == Boolean.TYPE) {
                return booleanEntry;
            }
            if (type == Integer.TYPE) {
                return intEntry;
            }
            if (type == Long.TYPE) {
                return longEntry;
            }
            return null;
        } else if (type == String.class) {
            return stringEntry;
        } else {
            return null;
        }
    }

    @Override
    public final BeanDescription RemoteActionCompatParcelizer(hasEnabledCallbacks callbacks, ResolvedJavaType componentDialog, ClassIntrospector.RemoteActionCompatParcelizer parcelizer) {
        onViewDetachedFromWindow entry = onTransact(componentDialog);
        if (entry != null) {
            return entry;
        }
        // Types without a shared entry are built once per key and reused from the cache.
        onViewDetachedFromWindow cached = this.cache.map.get(componentDialog);
        if (cached == null) {
            cached = onViewDetachedFromWindow.asInterface(callbacks, componentDialog, emit.asBinder(callbacks, componentDialog, parcelizer));
            this.cache.asBinder(componentDialog, cached);
        }
        return cached;
    }

    /**
     * Unlike the method above, this never reads the cache: it builds an entry on each call and
     * stores it, replacing any earlier one.
     */
    @Override
    public final BeanDescription asBinder(m5 config, ResolvedJavaType componentDialog, ClassIntrospector.RemoteActionCompatParcelizer parcelizer) {
        onViewDetachedFromWindow entry = onTransact(componentDialog);
        if (entry == null) {
            if (componentDialog.MediaDescriptionCompat() && !componentDialog.MediaSessionCompatQueueItem()) {
                Class type = componentDialog.onConnectionSuspended();
                String className = com.fasterxml.jackson.databind.util.ClassUtil.getPackageName(type);
                // Only Collection or Map types named under java.lang or java.util qualify; e.g.
                // java.util.ArrayList does, a List class from another package does not, and a null
                // name never does.
                if (className == null || ((!className.startsWith("java.lang") && !className.startsWith("java.util")) || !(Collection.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type)))) {
                    entry = null;
                } else {
                    // config is passed as both the first and third argument.
                    entry = onViewDetachedFromWindow.asInterface(config, componentDialog, emit.asBinder(config, componentDialog, config));
                }
            } else {
                entry = null;
            }
            if (entry == null) {
                AnnotatedClass resolved = emit.asBinder(config, componentDialog, parcelizer);
                // Fallback for all other types: an entry wrapping a POJOPropertiesCollector tagged
                // "set".
                entry = onViewDetachedFromWindow.RemoteActionCompatParcelizer(new POJOPropertiesCollector(config, true, componentDialog, resolved, "set"));
            }
            this.cache.read(componentDialog, entry);
        }
        return entry;
    }
}
