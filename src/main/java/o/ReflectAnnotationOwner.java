/*
 * Lets a reflection element list its declared annotations or find one by qualified name, through
 * static default implementations that work on the wrapped annotated element.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface ReflectAnnotationOwner extends JavaAnnotationOwner {

    /**
     * Static bodies for the interface's default behavior; implementers pass themselves as the
     * owner.
     */
    public static final class DefaultImpls {
        /**
         * A null element gives an empty list; otherwise each declared annotation is wrapped, in
         * declaration order.
         */
        public static List<ReflectJavaAnnotation> getAnnotations(ReflectAnnotationOwner owner) {
            NullChecks.checkParameter(owner, "");
            AnnotatedElement element = owner.getElement();
            // Only annotations declared directly on the element are used; inherited ones are not.
            Annotation[] annotations = element == null ? null : element.getDeclaredAnnotations();
            return annotations == null ? CollectionsKt.emptyList() : ReflectAnnotations.wrapAll(annotations);
        }

        /**
         * Returns null when the element is null or when no declared annotation has the given
         * qualified name.
         */
        public static ReflectJavaAnnotation findAnnotation(ReflectAnnotationOwner owner, FqName qualifiedName) {
            NullChecks.checkParameter(owner, "");
            NullChecks.checkParameter(qualifiedName, "");
            AnnotatedElement element = owner.getElement();
            Annotation[] declaredAnnotations = element == null ? null : element.getDeclaredAnnotations();
            if (declaredAnnotations == null) {
                return null;
            }
            return ReflectAnnotations.find(declaredAnnotations, qualifiedName);
        }
    }

    /**
     * May be null, and both helpers above allow for that.
     */
    AnnotatedElement getElement();
}
