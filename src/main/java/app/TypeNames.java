package app;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** A Java class as its Kotlin class, which prints as "class name". */
final class TypeNames {
    static KClass<?> of(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
