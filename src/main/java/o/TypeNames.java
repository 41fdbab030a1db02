package o;

import java.lang.reflect.Type;

/** Readable names of reflected types. */
final class TypeNames {
    /** A class by its name, arrays as "component[]"; other types by their toString. */
    static String typeToString(Type type) {
        return type instanceof Class ? ((Class<?>) type).getTypeName() : type.toString();
    }
}
