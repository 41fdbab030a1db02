/*
 * Builds JVM descriptor strings for reflected methods, constructors and fields by joining the
 * ReflectClassUtilKt.getDesc text of each class involved. All three builders are static and hold
 * no state.
 */
package app;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import o.NullChecks;

final class MemberDescriptors {
    public static final MemberDescriptors INSTANCE = new MemberDescriptors();

    private MemberDescriptors() {
    }

    public static String methodDescriptor(Method method) {
        NullChecks.checkParameter(method, "");
        // Parameter types go inside parentheses in declaration order, followed by the return type.
        // For example, int f(String, long) gives (Ljava/lang/String;J)I.
        StringBuilder stringBuilder = new StringBuilder("(");
        Class[] parameterTypes = method.getParameterTypes();
        NullChecks.checkValue((Object) parameterTypes, "");
        for (Class cls : parameterTypes) {
            NullChecks.checkValue((Object) cls, "");
            stringBuilder.append(ReflectClassUtilKt.getDesc(cls));
        }
        StringBuilder append = stringBuilder.append(")");
        Class returnType = method.getReturnType();
        NullChecks.checkValue((Object) returnType, "");
        String sb = append.append(ReflectClassUtilKt.getDesc(returnType)).toString();
        NullChecks.checkValue((Object) sb, "");
        return sb;
    }

    public static String constructorDescriptor(Constructor<?> constructor) {
        NullChecks.checkParameter(constructor, "");
        StringBuilder stringBuilder = new StringBuilder("(");
        Class<?>[] parameterTypes = constructor.getParameterTypes();
        NullChecks.checkValue((Object) parameterTypes, "");
        for (Class<?> cls : parameterTypes) {
            NullChecks.checkValue((Object) cls, "");
            stringBuilder.append(ReflectClassUtilKt.getDesc(cls));
        }
        // Constructors always end with )V because the JVM treats them as returning void. For
        // example, a constructor taking one int gives (I)V.
        String sb = stringBuilder.append(")V").toString();
        NullChecks.checkValue((Object) sb, "");
        return sb;
    }

    public static String fieldDescriptor(Field field) {
        NullChecks.checkParameter(field, "");
        Class type = field.getType();
        NullChecks.checkValue((Object) type, "");
        // A field descriptor is just its type's descriptor, with no parentheses; for example, a
        // long field gives J.
        return ReflectClassUtilKt.getDesc(type);
    }
}
