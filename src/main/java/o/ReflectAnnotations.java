/*
 * Wraps runtime annotations for Kotlin reflection and finds an annotation by the fully qualified
 * name of its annotation class.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ReflectAnnotations {
    /**
     * Builds a presized list of wrappers in the same order as the array; an empty array gives an
     * empty list.
     */
    public static final List<ReflectJavaAnnotation> wrapAll(Annotation[] annotationArr) {
        NullChecks.checkParameter(annotationArr, "");
        ArrayList arrayList = new ArrayList(annotationArr.length);
        for (Annotation annotation : annotationArr) {
            arrayList.add(new ReflectJavaAnnotation(annotation));
        }
        return arrayList;
    }

    /**
     * Scans linearly and wraps only the first annotation whose class name matches; it returns null
     * once the array is exhausted.
     */
    public static final ReflectJavaAnnotation find(Annotation[] annotationArr, FqName qualifiedName) {
        NullChecks.checkParameter(annotationArr, "");
        NullChecks.checkParameter(qualifiedName, "");
        int length = annotationArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                return null;
            }
            Annotation annotation = annotationArr[i];
            // Turns the annotation's class into a class id and then a single qualified name, so
            // nested annotation classes match their full dotted name.
            if (NullChecks.areEqual(ReflectClassUtilKt.getClassId(((ClassBasedDeclarationContainer) JvmClassMappingKt.getAnnotationClass(annotation)).getJClass()).asSingleFqName(), qualifiedName)) {
                return new ReflectJavaAnnotation(annotation);
            }
            i++;
        }
    }
}
