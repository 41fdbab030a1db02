/*
 * Wraps a primitive Class, or void, as a Java primitive type for Kotlin's loader, with no
 * annotations and the class itself as the compared value.
 */
package o;

import java.lang.reflect.Type;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPrimitiveType;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class ReflectJavaPrimitiveType extends ReflectJavaTypeBase implements JavaPrimitiveType {
    /**
     * A fixed empty list set in the constructor, so getAnnotations and the inherited
     * findAnnotation never find anything.
     */
    private final Collection<JavaAnnotation> constraints;
    private boolean enabled;
    private final Class<?> type;

    public ReflectJavaPrimitiveType(Class<?> cls) {
        KotlinIntrinsics.read(cls, "");
        this.type = cls;
        this.constraints = (Collection) CollectionsKt.emptyList();
    }

    // Returns null for void, otherwise the primitive type matching the class name.
    @Override
    public final PrimitiveType getType() {
        if (KotlinIntrinsics.RemoteActionCompatParcelizer(this.type, Void.TYPE)) {
            return null;
        }
        // Looks the type up by its JVM name, so int.class, named "int", maps to the int primitive
        // type.
        return JvmPrimitiveType.get(this.type.getName()).getPrimitiveType();
    }

    @Override
    public final Collection<JavaAnnotation> getAnnotations() {
        return this.constraints;
    }

    @Override
    public final boolean isDeprecatedInJavaDoc() {
        return this.enabled;
    }

    @Override
    protected final Type onTransact() {
        // The base class's equals, hashCode and toString compare and print this class.
        return this.type;
    }
}
