package o;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's kotlin.jvm.internal.Reflection: the KClass of a Java class. */
public final class KotlinReflection {
    private KotlinReflection() {
    }

    public static KClass onTransact(Class<?> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }

    public static KClass classOf(Class<?> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }

    public static KClass getDeclarationContainer(Class<?> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
