package o;

import java.lang.annotation.Annotation;

/** Annotations looked up by their type (Jackson's Annotations with its has and has-any-of queries). */
public interface AnnotationLookup {
    <A extends Annotation> A get(Class<A> cls);

    boolean has(Class<?> cls);

    boolean hasAny(Class<? extends Annotation>[] clsArr);

    int size();
}
