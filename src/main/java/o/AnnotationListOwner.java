package o;

import java.lang.annotation.Annotation;
import java.util.List;

public interface AnnotationListOwner {
    /**
     * Implementers return their annotations as a List.
     */
    List<Annotation> getAnnotations();
}
