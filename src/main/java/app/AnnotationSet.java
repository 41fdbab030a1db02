package app;

/** The annotations on an element, looked up by qualified name. */
public interface AnnotationSet extends Iterable<AnnotationInfo> {
    AnnotationInfo find(QualifiedName name);

    boolean has(QualifiedName name);

    boolean isEmpty();
}
