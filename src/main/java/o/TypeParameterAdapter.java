package o;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TypeParameterAdapter extends ReflectElement implements AnnotationOwner, TypeParameterInfo {
    private final TypeVariable<?> typeVariable;

    /**
     * Type parameters are never reported as deprecated.
     */
    @Override
    public final boolean isDeprecated() {
        RuntimeChecks.checkParameter((AnnotationOwner) this, "");
        return false;
    }

    @Override
    public final Collection getAnnotations() {
        return (Collection) AnnotationOwner.Defaults.getAnnotations(this);
    }

    @Override
    public final AnnotationInfo findAnnotation(QualifiedName qualifiedName) {
        return (AnnotationInfo) AnnotationOwner.Defaults.findAnnotation(this, qualifiedName);
    }

    @Override
    public final Collection getUpperBounds() {
        Type[] bounds = this.typeVariable.getBounds();
        RuntimeChecks.checkValue(bounds, "");
        Object[] boundObjects = bounds;
        // One adapter per declared bound, kept in declaration order.
        Collection upperBounds = new ArrayList(boundObjects.length);
        for (Object bound : boundObjects) {
            upperBounds.add(new ClassifierTypeAdapter((Type) bound));
        }
        // singleOrNull is null unless there is exactly one bound, so several bounds are always
        // returned unchanged.
        Object single = CollectionsKt.singleOrNull((List<? extends Object>) upperBounds);
        // a lone Object bound counts as no bound
        return RuntimeChecks.areEqual(single == null ? null : ((ClassifierTypeAdapter) single).type, Object.class) ? CollectionsKt.emptyList() : upperBounds;
    }

    public TypeParameterAdapter(TypeVariable<?> typeVariable) {
        super();
        RuntimeChecks.checkParameter(typeVariable, "");
        this.typeVariable = typeVariable;
    }

    /**
     * Null when the wrapped type variable is not an AnnotatedElement.
     */
    @Override
    public final AnnotatedElement getElement() {
        TypeVariable<?> typeVariable = this.typeVariable;
        return typeVariable instanceof AnnotatedElement ? (AnnotatedElement) typeVariable : null;
    }

    @Override
    public final SimpleName getName() {
        String name = this.typeVariable.getName();
        // A null name is reported, then still handed to SimpleName.
        if (name == null) {
            SimpleName.reportNull(3);
        }
        SimpleName simpleName = new SimpleName(name, false);
        RuntimeChecks.checkValue(simpleName, "");
        return simpleName;
    }

    /**
     * Equality and hash depend only on the wrapped type variable, so two adapters over one
     * variable are equal.
     */
    @Override // app.ReflectElement
    public final boolean equals(Object obj) {
        return (obj instanceof TypeParameterAdapter) && RuntimeChecks.areEqual(this.typeVariable, ((TypeParameterAdapter) obj).typeVariable);
    }

    @Override // app.ReflectElement
    public final int hashCode() {
        return this.typeVariable.hashCode();
    }

    @Override // app.ReflectElement
    public final String toString() {
        return getClass().getName() + ": " + this.typeVariable;
    }
}
