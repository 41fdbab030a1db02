package o;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

/** Writes a TypeDescriptor in JVM descriptor form: "[" per array level, a primitive's letter ("V" for none) or "L<name>;". */
public final class TypeDescriptorPrinter {
    public static final TypeDescriptorPrinter INSTANCE = new TypeDescriptorPrinter();

    public final String print(TypeDescriptor type) {
        if (type instanceof TypeDescriptor.Wrapper) {
            return "[" + print(((TypeDescriptor.Wrapper) type).inner);
        }
        if (type instanceof TypeDescriptor.PrimitiveValue) {
            JvmPrimitiveType kind = ((TypeDescriptor.PrimitiveValue) type).type;
            return kind == null ? "V" : kind.getDesc();
        }
        return "L" + ((TypeDescriptor.StringValue) type).value + ';';
    }
}
