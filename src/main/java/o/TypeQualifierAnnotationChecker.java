package o;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNamesKt;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

public final class TypeQualifierAnnotationChecker {
    static final boolean containsWrapContent(ClassDescriptor descriptor) {
        // True if the class's fully qualified name is in the known set, or if the class carries
        // the marker annotation.
        return JvmAnnotationNamesKt.getBUILT_IN_TYPE_QUALIFIER_ANNOTATIONS().contains(DescriptorUtils.getFqNameSafe((DeclarationDescriptor) descriptor)) || descriptor.getAnnotations().hasAnnotation(JvmAnnotationNamesKt.getJAVAX_TYPE_QUALIFIER_ANNOTATION_FQ_NAME());
    }
}
