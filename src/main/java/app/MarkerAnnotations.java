/*
 * Single-name AnnotationSet whose lookups answer only for the stored name, using the shared
 * MarkerAnnotation instance.
 */
package app;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/**
 * Reports the marker annotation for exactly one name; iterating yields nothing.
 */
final class MarkerAnnotations implements AnnotationSet {
    private final QualifiedName name;

    public MarkerAnnotations(QualifiedName name) {
        this.name = name;
    }

    @Override
    public final AnnotationInfo find(QualifiedName other) {
        // Equality is null-safe, so a null argument matches only when name is also null.
        return (AnnotationInfo) (kotlin.jvm.internal.Intrinsics.areEqual(other, name) ? MarkerAnnotation.INSTANCE
                : null);
    }

    @Override
    public final boolean has(QualifiedName other) {
        return find(other) != null;
    }

    @Override
    public final Iterator<AnnotationInfo> iterator() {
        return CollectionsKt.<AnnotationInfo>emptyList().iterator();
    }

    @Override
    public final boolean isEmpty() {
        // Returns false even though iteration yields nothing, because find still reports an
        // annotation for name.
        return false;
    }
}
