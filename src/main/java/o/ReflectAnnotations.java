package o;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public final class ReflectAnnotations {
    /**
     * Wraps each annotation in array order; the list is presized to the array length.
     */
    public static final List<ReflectAnnotation> wrapAll(Annotation[] annotationArr) {
        NullChecks.checkParameter(annotationArr, "");
        ArrayList arrayList = new ArrayList(annotationArr.length);
        for (Annotation annotation : annotationArr) {
            arrayList.add(new ReflectAnnotation(annotation));
        }
        return arrayList;
    }

    /**
     * Linear scan that compares qualified class names and returns the first match, or null when
     * none match.
     */
    public static final ReflectAnnotation find(Annotation[] annotationArr, QualifiedName qualifiedName) {
        NullChecks.checkParameter(annotationArr, "");
        NullChecks.checkParameter(qualifiedName, "");
        int length = annotationArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                return null;
            }
            Annotation annotation = annotationArr[i];
            if (NullChecks.areEqual(ClassIds.getClassId(((ClassContainer) AnnotationClasses.getAnnotationClass(annotation)).getJavaClass()).asQualifiedName(), qualifiedName)) {
                return new ReflectAnnotation(annotation);
            }
            i++;
        }
    }
}
