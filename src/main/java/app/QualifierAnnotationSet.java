/*
 * Holds a qualifier annotation that may be null together with a list of member annotations that
 * must be non-null; the no-argument constructor gives a null qualifier and an empty list.
 */
package app;

import java.util.List;

import kotlin.collections.CollectionsKt;
import o.NullChecks;

public final class QualifierAnnotationSet {
    final QualifierAnnotation qualifier;
    final List<QualifierAnnotation> members;

    public QualifierAnnotationSet(QualifierAnnotation qualifier, List<QualifierAnnotation> list) {
        // Only the list is checked, so a null qualifier is allowed.
        NullChecks.checkNotNull((Object) list, "");
        this.qualifier = qualifier;
        this.members = list;
    }

    public QualifierAnnotationSet() {
        this(null, CollectionsKt.emptyList());
    }
}
