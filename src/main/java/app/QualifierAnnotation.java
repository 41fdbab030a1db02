package app;

/** One qualifier annotation a QualifierAnnotationSet holds. */
public interface QualifierAnnotation {
}
