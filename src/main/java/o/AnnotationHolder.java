package o;

import java.lang.annotation.Annotation;

public final class AnnotationHolder implements VerticalChainReference {
    public final Annotation annotation;

    public AnnotationHolder(Annotation annotation) {
        KotlinIntrinsics.checkNotNullParameter(annotation, "");
        this.annotation = annotation;
    }

    @Override
    public final HorizontalChainReference1 getSourceFile() {
        // Always reports NONE, so a wrapped runtime annotation never points at a source file.
        HorizontalChainReference1 sourceFile = HorizontalChainReference1.NONE;
        KotlinIntrinsics.checkNotNullExpressionValue(sourceFile, "");
        return sourceFile;
    }
}
