package app;

/** The one annotation a MarkerAnnotations set reports for its name. */
final class MarkerAnnotation implements AnnotationInfo {
    static final MarkerAnnotation INSTANCE = new MarkerAnnotation();
}
