/*
 * Adapts a reflective TypeVariable to Kotlin's JavaTypeParameter model. The name comes from the
 * variable's name, and upper bounds are wrapped as ReflectJavaClassifierType. Annotation queries
 * go to the ReflectAnnotationOwner default implementations, which work from getElement. Equality,
 * hashing and toString all depend only on the wrapped variable, so two adapters over the same
 * variable are equal.
 */
package o;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.NullReports;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassifierType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class TypeParameterAdapter extends ReflectJavaElement implements ReflectAnnotationOwner, JavaTypeParameter {
    private final TypeVariable<?> typeVariable;

    @Override
    public final boolean isDeprecatedInJavaDoc() {
        RuntimeChecks.checkParameter((ReflectAnnotationOwner) this, "");
        return false;
    }

    @Override
    public final Collection getAnnotations() {
        return (Collection) ReflectAnnotationOwner.DefaultImpls.getAnnotations(this);
    }

    @Override
    public final JavaAnnotation findAnnotation(FqName qualifiedName) {
        return (JavaAnnotation) ReflectAnnotationOwner.DefaultImpls.findAnnotation(this, qualifiedName);
    }

    /**
     * <T extends Number & Comparable<T>> yields two bounds; a plain <T>, whose only bound is
     * Object, yields an empty list.
     */
    @Override
    public final Collection getUpperBounds() {
        Type[] bounds = this.typeVariable.getBounds();
        RuntimeChecks.checkValue(bounds, "");
        Object[] boundObjects = bounds;
        Collection upperBounds = new ArrayList(boundObjects.length);
        for (Object bound : boundObjects) {
            upperBounds.add(new ReflectJavaClassifierType((Type) bound));
        }
        // singleOrNull gives null for zero bounds or for more than one, so only a sole bound is
        // compared with Object.
        Object single = CollectionsKt.singleOrNull((List<? extends Object>) upperBounds);
        // a lone Object bound counts as no bound
        return RuntimeChecks.areEqual(single == null ? null : ((ReflectJavaClassifierType) single).getReflectType(), Object.class) ? CollectionsKt.emptyList() : upperBounds;
    }

    public TypeParameterAdapter(TypeVariable<?> typeVariable) {
        super();
        RuntimeChecks.checkParameter(typeVariable, "");
        this.typeVariable = typeVariable;
    }

    @Override
    public final AnnotatedElement getElement() {
        TypeVariable<?> typeVariable = this.typeVariable;
        // Gives null when the variable is not an AnnotatedElement, so annotation lookups have no
        // element to read.
        return typeVariable instanceof AnnotatedElement ? (AnnotatedElement) typeVariable : null;
    }

    @Override
    public final Name getName() {
        String name = this.typeVariable.getName();
        // A null name is reported with code 3, but execution goes on to Name.identifier.
        if (name == null) {
            NullReports.reportNull(3);
        }
        Name simpleName = Name.identifier(name);
        RuntimeChecks.checkValue(simpleName, "");
        return simpleName;
    }

    @Override // app.ReflectElement
    public final boolean equals(Object obj) {
        // Adapters compare equal exactly when their wrapped type variables are equal, matching
        // hashCode.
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
