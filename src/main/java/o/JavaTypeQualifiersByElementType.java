package o;

import java.util.EnumMap;
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType;
import kotlin.reflect.jvm.internal.impl.load.java.JavaDefaultQualifiers;

public final class JavaTypeQualifiersByElementType {
    public final EnumMap<AnnotationQualifierApplicabilityType, JavaDefaultQualifiers> values;

    /**
     * The given map itself is stored, so later changes to it show through values.
     */
    public JavaTypeQualifiersByElementType(EnumMap<AnnotationQualifierApplicabilityType, JavaDefaultQualifiers> enumMap) {
        NullChecks.checkParameterIsNotNull(enumMap, "");
        this.values = enumMap;
    }
}
