/*
 * Helpers that turn declared qualifiers into an AnnotatedValue pair: the adjusted value plus an
 * annotation set naming the key that changed it, or null when nothing changed. READ_WRAP carries
 * the nullability key and WRITE_WRAP the mutability key; both are built in the static block, so
 * they exist before any method runs.
 */
package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ValueWrappers {
    private static final KeyAnnotations READ_WRAP;
    private static final KeyAnnotations WRITE_WRAP;

    /**
     * Casts access to MarkedTerm and asks the default matcher whether it carries the nullability
     * key; a term of another type fails with ClassCastException.
     */
    public static final boolean isAssignable(TermMarker access) {
        Checks.checkNotNull(access, "");
        MarkerMatcher matcher = (MarkerMatcher) DefaultMatcher.INSTANCE;
        MarkedTerm term = (MarkedTerm) access;
        Checks.checkNotNull(matcher, "");
        Checks.checkNotNull(term, "");
        MarkerKey unit = MarkerKeys.NULLABILITY_KEY;
        Checks.checkValueNotNull(unit, "");
        return matcher.hasMarker(term, unit);
    }

    /**
     * Merges annotation sets: an empty list throws, a single element is returned itself, and two
     * or more are copied with toList into a CompositeAnnotationSet, so later changes to the list
     * do not affect it.
     */
    public static final AnnotationSet toAnnotations(List list) {
        int size = list.size();
        if (size != 0) {
            return size != 1 ? new CompositeAnnotationSet(CollectionsKt.toList(list)) : (AnnotationSet) CollectionsKt.single(list);
        }
        throw new IllegalStateException(("At least one Annotations object expected".toString()));
    }

    /**
     * Swaps collection classes on flexible bounds only. A read-only qualifier makes a mutable class
     * on the lower bound read-only, and a mutable qualifier makes a read-only class on the upper
     * bound mutable; both results carry the mutability key.
     */
    public static final AnnotatedValue applyMutability(Classifier classifier, Qualifiers qualifiers, FlexibilityPosition position) {
        Checks.checkNotNull(position, "");
        // An inflexible position, or a classifier that is not a ClassEntry, comes back untouched
        // with no annotations.
        if (position == FlexibilityPosition.INFLEXIBLE) {
            return new AnnotatedValue(classifier, (AnnotationSet) null);
        }
        if (!(classifier instanceof ClassEntry)) {
            return new AnnotatedValue(classifier, (AnnotationSet) null);
        }
        CollectionMapping mapping = CollectionMapping.INSTANCE;
        MutabilityKind mutability = qualifiers.mutability;
        // A missing qualifier, or a qualifier on the bound it does not apply to, falls through to
        // the unchanged result below.
        if (mutability != null) {
            switch (mutability) {
                case READ_ONLY:
                    if (position == FlexibilityPosition.FLEXIBLE_LOWER) {
                        ClassEntry mutableEntry = (ClassEntry) classifier;
                        if (CollectionMapping.isMutable(mutableEntry)) {
                            ClassEntry readOnlyEntry = CollectionMapping.toReadOnly(mutableEntry);
                            return new AnnotatedValue(readOnlyEntry, (AnnotationSet) WRITE_WRAP);
                        }
                    }
                    break;
                case MUTABLE:
                    if (position == FlexibilityPosition.FLEXIBLE_UPPER) {
                        ClassEntry readOnlyEntry = (ClassEntry) classifier;
                        if (CollectionMapping.isReadOnly(readOnlyEntry)) {
                            ClassEntry mutableEntry = CollectionMapping.toMutable(readOnlyEntry);
                            return new AnnotatedValue(mutableEntry, (AnnotationSet) WRITE_WRAP);
                        }
                    }
                    break;
            }
        }
        return new AnnotatedValue(classifier, (AnnotationSet) null);
    }

    /**
     * On a flexible bound, NULLABLE yields TRUE and NOT_NULL yields FALSE, both tagged with
     * READ_WRAP; an inflexible position or a missing qualifier keeps the access's own nullable
     * flag with no annotations.
     */
    public static final AnnotatedValue applyNullability(TermMarker access, Qualifiers qualifiers, FlexibilityPosition position) {
        Checks.checkNotNull(position, "");
        if (position != FlexibilityPosition.INFLEXIBLE) {
            NullabilityKind nullability = qualifiers.nullability;
            if (nullability != null) {
                switch (nullability) {
                    case NULLABLE:
                        return new AnnotatedValue(Boolean.TRUE, (AnnotationSet) READ_WRAP);
                    case NOT_NULL:
                        return new AnnotatedValue(Boolean.FALSE, (AnnotationSet) READ_WRAP);
                }
            }
        }
        return new AnnotatedValue(access.getNullableFlag(), (AnnotationSet) null);
    }

    static {
        MarkerKey unit = MarkerKeys.NULLABILITY_KEY;
        Checks.checkValueNotNull((Object) unit, "");
        READ_WRAP = new KeyAnnotations(unit);
        MarkerKey unit2 = MarkerKeys.MUTABILITY_KEY;
        Checks.checkValueNotNull((Object) unit2, "");
        WRITE_WRAP = new KeyAnnotations(unit2);
    }
}
