/*
 * Keeps one FqName for kotlin.internal.PlatformDependent, created at class load, and returns that
 * same instance on every call.
 */
package o;

public final class PlatformDependentDeclarationFilterKt {
    private static final kotlin.reflect.jvm.internal.impl.name.FqName PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME = new kotlin.reflect.jvm.internal.impl.name.FqName("kotlin.internal.PlatformDependent");

    public static final kotlin.reflect.jvm.internal.impl.name.FqName asInterface() {
        return PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME;
    }
}
