/*
 * Root of reflection-backed Java types: each subclass supplies one java.lang.reflect.Type, which
 * equality, hashing and toString use. The nested factory turns any reflected Type into the
 * matching wrapper: primitive, array, wildcard or classifier. findAnnotation searches the
 * annotations of whichever subclass also implements JavaAnnotationOwner.
 */
package o;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaArrayType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassifierType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaWildcardType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ReflectJavaTypeBase implements JavaType {
    /**
     * Shared factory instance; its asInterface method is static, so calls need no instance.
     */
    public static final asInterface FACTORY = new asInterface((byte) 0);

    protected abstract Type onTransact();

    @Override
    public boolean equals(Object obj) {
        // Equal when both wrap equal reflected types, whatever the subclass.
        return (obj instanceof ReflectJavaTypeBase) && KotlinIntrinsics.RemoteActionCompatParcelizer(onTransact(), ((ReflectJavaTypeBase) obj).onTransact());
    }

    @Override
    public int hashCode() {
        return onTransact().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + onTransact();
    }

    public static final class asInterface {
        private asInterface() {
        }

        // Picks the wrapper matching the kind of the given reflected type.
        public static JavaType asInterface(Type type) {
            KotlinIntrinsics.read(type, "");
            if (type instanceof Class) {
                Class cls = (Class) type;
                // void.class also counts as primitive, so it becomes a ReflectJavaPrimitiveType too.
                if (cls.isPrimitive()) {
                    return new ReflectJavaPrimitiveType(cls);
                }
            }
            // Generic arrays such as T[] and array classes such as String[].class both become
            // ReflectJavaArrayType; primitives were handled above, so int[].class also lands here.
            if (!(type instanceof GenericArrayType)) {
                if (!(type instanceof Class) || !((Class) type).isArray()) {
                    if (type instanceof WildcardType) {
                        return new ReflectJavaWildcardType((WildcardType) type);
                    }
                    // Everything else becomes a classifier type, including plain classes,
                    // parameterized types like List<String> and type variables.
                    return new ReflectJavaClassifierType(type);
                }
            }
            return new ReflectJavaArrayType(type);
        }

        /**
         * Public constructor used to create FACTORY; the byte argument is ignored.
         */
        public asInterface(byte b) {
            this();
        }
    }

    @Override
    public JavaAnnotation findAnnotation(FqName widgets) {
        // The cast throws ClassCastException unless the subclass also implements
        // JavaAnnotationOwner.
        JavaAnnotationOwner owner = (JavaAnnotationOwner) this;
        KotlinIntrinsics.read(owner, "");
        KotlinIntrinsics.read(widgets, "");
        // Linear scan that returns the first annotation whose class id, as a single fully
        // qualified name, equals widgets; an annotation without a class id compares as null, and
        // null is returned when nothing matches.
        Iterator it = ((Iterable) owner.getAnnotations()).iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            ClassId graph = ((JavaAnnotation) next).getClassId();
            boolean equals = KotlinIntrinsics.RemoteActionCompatParcelizer(graph == null ? null : graph.asSingleFqName(), widgets);
            if (equals) {
                obj = next;
                break;
            }
        }
        return (JavaAnnotation) obj;
    }
}
