/*
 * Pairs a field name with a map from annotation type to annotation instance, and compares, hashes
 * and looks up annotations through that map. Builder keys annotations by annotationType(), so a
 * second annotation of the same type replaces the first. build() hands over an unmodifiable copy,
 * or an empty map when none were added, so later Builder calls leave built descriptors unchanged.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    private final Map<Class<?>, Object> properties;

    /**
     * Package-private variant used by Builder.build(); the byte argument is ignored.
     */
    FieldDescriptor(String str, Map map, byte b) {
        this(str, map);
    }

    /**
     * Keeps the given map itself, so later changes to a mutable map passed here alter this
     * descriptor's annotations, equality and hash.
     */
    public FieldDescriptor(String str, Map<Class<?>, Object> map) {
        name = str;
        properties = map;
    }

    public final <T extends Annotation> T getAnnotation(Class<T> cls) {
        // Unchecked cast; returns null when no annotation of that type is in the map.
        return (T) properties.get(cls);
    }

    public static Builder builder(String str) {
        return new Builder(str);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (!name.equals(fieldDescriptor.name) || !properties.equals(fieldDescriptor.properties)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return (name.hashCode() * 31) + properties.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FieldDescriptor{name=");
        builder.append(name);
        builder.append(", properties=");
        // Only annotation values are printed; the map keys are left out.
        builder.append(properties.values());
        builder.append("}");
        return builder.toString();
    }

    public static final class Builder {
        private final String name;
        private Map<Class<?>, Object> annotations = null;

        Builder(String str) {
            name = str;
        }

        public final <T extends Annotation> Builder addAnnotation(T ann) {
            if (annotations == null) {
                annotations = new HashMap<>();
            }
            annotations.put(ann.annotationType(), ann);
            return this;
        }

        public final FieldDescriptor build() {
            return new FieldDescriptor(name, annotations == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(annotations)), (byte) 0);
        }
    }
}
