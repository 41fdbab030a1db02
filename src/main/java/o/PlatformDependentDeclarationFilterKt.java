package o;

public final class PlatformDependentDeclarationFilterKt {
    /**
     * Single shared instance named kotlin.internal.PlatformDependent, created at class load.
     */
    private static final kotlin.reflect.jvm.internal.impl.name.FqName asInterface = new kotlin.reflect.jvm.internal.impl.name.FqName("kotlin.internal.PlatformDependent");

    public static final kotlin.reflect.jvm.internal.impl.name.FqName asInterface() {
        return asInterface;
    }
}
