/*
 * Caches one ClassInfo per Class, held weakly, in a static persistent map keyed by class name.
 * getInstance returns a live cached ClassInfo for the same Class. Otherwise it creates one and
 * replaces cache with the map returned by plus. A name normally maps to one WeakReference; a name
 * already holding an array gets the new reference appended.
 */
package app;

import java.lang.ref.WeakReference;
import o.Checks;

public final class WeakInstanceRegistry {
    private static PersistentMap<String, Object> cache;

    static {
        PersistentMap<String, Object> empty = PersistentMap.empty();
        Checks.checkValueNotNull(empty, "");
        cache = empty;
    }

    public static final <T> ClassInfo<T> getInstance(Class<T> cls) {
        Checks.checkParameterNotNull(cls, "");
        String name = cls.getName();
        PersistentMap map = cache;
        // Fetches the collision list for the name's hash. Keys are then compared with equals,
        // because different names can share a hash.
        ConsList bucket = map.buckets.root.get(name.hashCode());
        if (bucket == null) {
            bucket = ConsList.empty();
        }
        ConsList node = bucket;
        // Each class name maps to a single WeakReference or to an array of them.
        Object obj = null;
        while (node != null && node.size > 0) {
            KeyValue entry = (KeyValue) node.first;
            if (entry.key.equals(name)) {
                obj = entry.value;
                break;
            }
            node = node.rest;
        }
        // A single reference that is cleared, or that holds another Class with the same name,
        // falls through and is replaced by a new single reference.
        if (obj instanceof WeakReference) {
            ClassInfo info = (ClassInfo) ((WeakReference) obj).get();
            if (Checks.areEqual(info != null ? info.javaClass : null, cls)) {
                return info;
            }
        } else if (obj != null) {
            WeakReference<ClassInfo<Object>>[] references = (WeakReference[]) obj;
            for (WeakReference reference : references) {
                Object javaClass;
                ClassInfo candidate = (ClassInfo) reference.get();
                if (candidate != null) {
                    javaClass = candidate.javaClass;
                } else {
                    javaClass = null;
                }
                if (Checks.areEqual(javaClass, cls)) {
                    return candidate;
                }
            }
            // With no live match in the array, it is copied with one extra slot for the new
            // reference. Cleared entries are kept, so the array only grows.
            ClassInfo<T> created = new ClassInfo<>(cls);
            int length = references.length;
            WeakReference[] grown = new WeakReference[length + 1];
            System.arraycopy(references, 0, grown, 0, length);
            grown[length] = new WeakReference(created);
            PersistentMap<String, Object> updated = cache.plus(name, grown);
            Checks.checkValueNotNull(updated, "");
            cache = updated;
            return created;
        }
        ClassInfo<T> created = new ClassInfo<>(cls);
        PersistentMap<String, Object> updated = cache.plus(name, new WeakReference(created));
        Checks.checkValueNotNull(updated, "");
        cache = updated;
        return created;
    }
}
