package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * Filtered view of another Annotations. Lookups and iteration only see entries whose
 * FqName pass the predicate.
 */
public final class FilteredAnnotations implements Annotations {
    private final Annotations delegate;
    private final boolean negated;
    private final OneArgFunction<FqName, Boolean> predicate;

    private FilteredAnnotations(Annotations delegate, OneArgFunction<? super FqName, Boolean> predicate, byte b) {
        KotlinIntrinsics.read(delegate, "");
        KotlinIntrinsics.read(predicate, "");
        this.delegate = delegate;
        // No constructor sets negated to true.
        this.negated = false;
        this.predicate = (OneArgFunction<FqName, Boolean>) predicate;
    }

    public FilteredAnnotations(Annotations delegate, OneArgFunction<? super FqName, Boolean> predicate) {
        this(delegate, predicate, (byte) 0);
    }

    @Override
    public final boolean hasAnnotation(FqName widgets) {
        KotlinIntrinsics.read(widgets, "");
        // A rejected key returns false without consulting the delegate.
        return this.predicate.invoke(widgets).booleanValue() ? this.delegate.hasAnnotation(widgets) : false;
    }

    @Override
    public final AnnotationDescriptor findAnnotation(FqName widgets) {
        KotlinIntrinsics.read(widgets, "");
        // A rejected key yields null, the same result as a miss in the delegate.
        return this.predicate.invoke(widgets).booleanValue() ? this.delegate.findAnnotation(widgets) : null;
    }

    @Override
    public final Iterator<AnnotationDescriptor> iterator() {
        // The delegate must also be Iterable, or this cast throws ClassCastException.
        Iterable iterable = (Iterable) this.delegate;
        // The filtered list is built when the iterator is requested, so later changes to the
        // delegate are not seen by it.
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            if (accepts((AnnotationDescriptor) next)) {
                arrayList.add(next);
            }
        }
        return ((List) arrayList).iterator();
    }

    @Override
    public final boolean isEmpty() {
        Iterable<AnnotationDescriptor> iterable = (Iterable) this.delegate;
        // An empty collection returns false at once. Other iterables are scanned until the first
        // accepted entry.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (AnnotationDescriptor constraints : iterable) {
                if (accepts(constraints)) {
                    return true;
                }
            }
        }
        return false;
    }

    private final boolean accepts(AnnotationDescriptor constraints) {
        FqName widgets = constraints.getFqName();
        // An entry whose asInterface() is null is always rejected, so the predicate never receives
        // null.
        return (widgets == null || !this.predicate.invoke(widgets).booleanValue()) ? false : true;
    }
}
