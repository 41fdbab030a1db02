package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.List;

import kotlin.collections.CollectionsKt;

public interface ReflectAnnotationOwner extends AnnotationOwner {

    public static final class DefaultImpls {
        /**
         * A null element or missing annotations give an empty list rather than null.
         */
        public static List<ReflectAnnotation> getAnnotations(ReflectAnnotationOwner owner) {
            NullChecks.checkParameter(owner, "");
            AnnotatedElement element = owner.getElement();
            Annotation[] annotations = element == null ? null : element.getDeclaredAnnotations();
            return annotations == null ? CollectionsKt.emptyList() : ReflectAnnotations.wrapAll(annotations);
        }

        /**
         * Returns the first declared annotation whose class matches the qualified name, or null
         * when the element is null or nothing matches.
         */
        public static ReflectAnnotation findAnnotation(ReflectAnnotationOwner owner, QualifiedName qualifiedName) {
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

    AnnotatedElement getElement();
}
