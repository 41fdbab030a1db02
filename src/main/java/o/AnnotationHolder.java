/*
 * Wraps one reflected Annotation as a DeclarationSource; the annotation stays public for callers,
 * and getSourceFile reports KotlinSourceFile.NONE for every holder.
 */
package o;

import java.lang.annotation.Annotation;

public final class AnnotationHolder implements DeclarationSource {
    public final Annotation annotation;

    public AnnotationHolder(Annotation annotation) {
        KotlinIntrinsics.checkNotNullParameter(annotation, "");
        this.annotation = annotation;
    }

    @Override
    public final KotlinSourceFile getSourceFile() {
        KotlinSourceFile sourceFile = KotlinSourceFile.NONE;
        KotlinIntrinsics.checkNotNullExpressionValue(sourceFile, "");
        return sourceFile;
    }
}
