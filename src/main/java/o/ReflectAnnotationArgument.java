/*
 * Annotation-valued argument in the reflection model, holding a runtime annotation under an
 * argument name.
 */
package o;

import java.lang.annotation.Annotation;

public final class ReflectAnnotationArgument extends ReflectArgument implements AnnotationArgument {
    private final Annotation annotation;

    public ReflectAnnotationArgument(ArgumentName argumentName, Annotation annotation) {
        super(argumentName);
        NullChecks.checkParameter(annotation, "");
        this.annotation = annotation;
    }

    /**
     * Each call builds a new wrapper around the same annotation.
     */
    public final AnnotationModel getAnnotation() {
        return (AnnotationModel) new ReflectAnnotation(this.annotation);
    }
}
