/*
 * Identifies a method or constructor by name and exact parameter types, for use as a map or set
 * key. Constructors get an empty name, so they only match other constructors. equals needs the
 * same name, the same arity and the identical Class object at each position. hashCode uses only
 * the name and the arity, which stays consistent with equals.
 */
package o;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class MethodKey {
    private static Class<?>[] EMPTY = new Class[0];
    final String name;
    final Class<?>[] parameterTypes;

    public MethodKey(Method method) {
        this(method.getName(), method.getParameterTypes());
    }

    public MethodKey(Constructor<?> constructor) {
        this("", constructor.getParameterTypes());
    }

    private MethodKey(String str, Class<?>[] clsArr) {
        this.name = str;
        // A null array becomes the shared empty array, so later length checks never hit null and
        // such a key counts as zero arguments.
        if (clsArr == null) {
            clsArr = EMPTY;
        }
        this.parameterTypes = clsArr;
    }

    @Override
    public final String toString() {
        // Shows only the name and the argument count, for example "foo(2-args)" for foo(int,
        // String); the parameter types themselves are not printed.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.name);
        stringBuilder.append("(");
        stringBuilder.append(this.parameterTypes.length);
        stringBuilder.append("-args)");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Overloads with the same name and arity share a hash; the per-type loop in equals tells
        // them apart.
        return this.name.hashCode() + this.parameterTypes.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }
        MethodKey methodKey = (MethodKey) obj;
        if (!this.name.equals(methodKey.name)) {
            return false;
        }
        Class[] clsArr = methodKey.parameterTypes;
        int length = this.parameterTypes.length;
        if (clsArr.length != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            // Compares by reference, so subtypes or boxed and primitive pairs never match.
            if (clsArr[i] != this.parameterTypes[i]) {
                return false;
            }
        }
        return true;
    }
}
