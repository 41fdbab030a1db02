/*
 * Describes types as primitive values, strings or wrappers around another descriptor. toString
 * delegates to TypeDescriptorPrinter. One PrimitiveValue is created for each of the eight JVM
 * primitive kinds other than void, and each accessor returns that same instance on every call. The
 * byte-taking constructors on TypeDescriptor and Marker ignore their argument and just call the
 * private no-argument constructor.
 */
package o;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public abstract class TypeDescriptor {
    public static final Marker MARKER = new Marker((byte) 0);
    private static final PrimitiveValue BOOLEAN_TYPE = new PrimitiveValue(JvmPrimitiveType.BOOLEAN);
    private static final PrimitiveValue CHAR_TYPE = new PrimitiveValue(JvmPrimitiveType.CHAR);
    private static final PrimitiveValue BYTE_TYPE = new PrimitiveValue(JvmPrimitiveType.BYTE);
    private static final PrimitiveValue SHORT_TYPE = new PrimitiveValue(JvmPrimitiveType.SHORT);
    private static final PrimitiveValue INT_TYPE = new PrimitiveValue(JvmPrimitiveType.INT);
    private static final PrimitiveValue FLOAT_TYPE = new PrimitiveValue(JvmPrimitiveType.FLOAT);
    private static final PrimitiveValue LONG_TYPE = new PrimitiveValue(JvmPrimitiveType.LONG);
    private static final PrimitiveValue DOUBLE_TYPE = new PrimitiveValue(JvmPrimitiveType.DOUBLE);

    public static final PrimitiveValue booleanType() {
        return BOOLEAN_TYPE;
    }

    public static final PrimitiveValue charType() {
        return CHAR_TYPE;
    }

    public static final PrimitiveValue byteType() {
        return BYTE_TYPE;
    }

    public static final PrimitiveValue shortType() {
        return SHORT_TYPE;
    }

    public static final PrimitiveValue intType() {
        return INT_TYPE;
    }

    public static final PrimitiveValue floatType() {
        return FLOAT_TYPE;
    }

    public static final PrimitiveValue longType() {
        return LONG_TYPE;
    }

    public static final PrimitiveValue doubleType() {
        return DOUBLE_TYPE;
    }

    /**
     * The text form comes entirely from TypeDescriptorPrinter, so changing that printer changes
     * how every descriptor prints.
     */
    @Override
    public String toString() {
        return TypeDescriptorPrinter.INSTANCE.print(this);
    }

    private TypeDescriptor() {
    }

    public TypeDescriptor(byte b) {
        this();
    }

    public static final class PrimitiveValue extends TypeDescriptor {
        public final JvmPrimitiveType type;

        /**
         * Stores the JVM primitive kind being described; the static accessors above hand out
         * shared instances for each kind.
         */
        public PrimitiveValue(JvmPrimitiveType primitiveKind) {
            super((byte) 0);
            this.type = primitiveKind;
        }
    }

    public static final class StringValue extends TypeDescriptor {
        public final String value;

        public StringValue(String str) {
            super((byte) 0);
            // A null string is rejected by Checks.checkNotNull before it is stored.
            Checks.checkNotNull((Object) str, "");
            this.value = str;
        }
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    public static final class Wrapper extends TypeDescriptor {
        public final TypeDescriptor inner;

        public Wrapper(TypeDescriptor typeDescriptor) {
            super((byte) 0);
            // The wrapped descriptor must be non-null, and wrappers may nest, for example a
            // Wrapper around a Wrapper around intType().
            Checks.checkNotNull(typeDescriptor, "");
            this.inner = typeDescriptor;
        }
    }
}
