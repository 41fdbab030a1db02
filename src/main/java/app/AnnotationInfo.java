package app;

/** One annotation found in an AnnotationSet. */
public interface AnnotationInfo {
}
