/*
 * Converts between JVM type descriptor strings and TypeDescriptor values for the Kotlin reflection
 * JvmTypeFactory interface, through one shared instance that keeps no state. parse turns a
 * descriptor into a tree: array descriptors become nested Wrapper nodes around their element,
 * primitives and void become PrimitiveValue, and other descriptors become StringValue holding the
 * internal name. toDescriptor walks the same tree back into a string, so the two methods read and
 * write the same forms. The interface methods cast their Object arguments to TypeDescriptor, so
 * other objects cause a ClassCastException.
 */
package app;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmTypeFactory;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;
import kotlin.text.StringsKt;
import o.Checks;
import o.TypeDescriptor;

final class DescriptorTypeFactory implements JvmTypeFactory {
    /**
     * Only instance, since the constructor is private and the class has no fields.
     */
    public static final DescriptorTypeFactory INSTANCE = new DescriptorTypeFactory();

    private DescriptorTypeFactory() {}

    // Replaces a primitive type by the object type of its wrapper class.
    @Override
    public final Object boxType(Object type) {
        TypeDescriptor typeRef = (TypeDescriptor) type;
        if (typeRef instanceof TypeDescriptor.PrimitiveValue) {
            TypeDescriptor.PrimitiveValue primitiveType = (TypeDescriptor.PrimitiveValue) typeRef;
            // A null primitive stands for void, which has no wrapper, so void comes back
            // unchanged; for int the wrapper name java.lang.Integer becomes the object type
            // java/lang/Integer.
            if (primitiveType.type != null) {
                FqName wrapperName = primitiveType.type.getWrapperFqName();
                String internalName = JvmClassName.byFqNameWithoutInnerClasses(wrapperName).getInternalName();
                typeRef = new TypeDescriptor.StringValue(internalName);
            }
        }
        return typeRef;
    }

    @Override
    public final Object createObjectType(String internalName) {
        // The internal name is stored as given, without a leading L or a trailing ';', for example
        // java/lang/String.
        return new TypeDescriptor.StringValue(internalName);
    }

    @Override
    public final String toString(Object type) {
        return toDescriptor((TypeDescriptor) type);
    }

    @Override
    public final Object createFromString(String descriptor) {
        return parse(descriptor);
    }

    @Override
    public final Object createPrimitiveType(PrimitiveType kind) {
        TypeDescriptor typeRef;
        // Maps each of the eight listed Kotlin primitive kinds to its matching TypeDescriptor
        // factory result.
        switch (kind) {
            case BOOLEAN:
                typeRef = TypeDescriptor.booleanType();
                break;
            case CHAR:
                typeRef = TypeDescriptor.charType();
                break;
            case BYTE:
                typeRef = TypeDescriptor.byteType();
                break;
            case SHORT:
                typeRef = TypeDescriptor.shortType();
                break;
            case INT:
                typeRef = TypeDescriptor.intType();
                break;
            case FLOAT:
                typeRef = TypeDescriptor.floatType();
                break;
            case LONG:
                typeRef = TypeDescriptor.longType();
                break;
            case DOUBLE:
                typeRef = TypeDescriptor.doubleType();
                break;
            default:
                // Reached only by a PrimitiveType constant without a case above.
                throw new NoWhenBranchMatchedException();
        }
        return typeRef;
    }

    /**
     * Only the first character selects the case, so a primitive descriptor with trailing
     * characters, such as "Ixyz", still parses as int; an empty string throws
     * StringIndexOutOfBoundsException from charAt.
     */
    private TypeDescriptor parse(String descriptor) {
        char first = descriptor.charAt(0);
        JvmPrimitiveType[] primitives = JvmPrimitiveType.values();
        int length = primitives.length;
        int i = 0;
        JvmPrimitiveType primitive;
        // Linear search over all JvmPrimitiveType constants for one whose descriptor starts with
        // the same character; primitive stays null when none matches.
        while (true) {
            if (i >= length) {
                primitive = null;
                break;
            }
            primitive = primitives[i];
            String primitiveDescriptor = primitive.getDesc();
            if (primitiveDescriptor.charAt(0) == first) {
                break;
            }
            i++;
        }
        if (primitive == null) {
            TypeDescriptor typeRef;
            // V matches no JvmPrimitiveType, so void becomes a PrimitiveType with a null primitive.
            if (first == 'V') {
                typeRef = new TypeDescriptor.PrimitiveValue(null);
            } else if (first == '[') {
                // Each leading '[' adds one Wrapper level, so "[[I" gives
                // Wrapper(Wrapper(PrimitiveValue(int))).
                String elementDescriptor = descriptor.substring(1);
                typeRef = new TypeDescriptor.Wrapper(parse(elementDescriptor));
            } else {
                // Object descriptors are expected to end with ';'; the result is not used.
                if (first == 'L') {
                    StringsKt.endsWith(descriptor, ';', false);
                }
                // Drops the first and last characters whatever they are, so "Ljava/lang/String;"
                // gives java/lang/String; a descriptor shorter than two characters throws
                // StringIndexOutOfBoundsException.
                String internalName = descriptor.substring(1, descriptor.length() - 1);
                typeRef = new TypeDescriptor.StringValue(internalName);
            }
            return typeRef;
        }
        return new TypeDescriptor.PrimitiveValue(primitive);
    }

    /**
     * Rebuilds the descriptor recursively, so Wrapper(StringValue("java/lang/String")) yields
     * "[Ljava/lang/String;".
     */
    public final String toDescriptor(TypeDescriptor type) {
        String s;
        if (type instanceof TypeDescriptor.Wrapper) {
            s = Checks.concat("[", toDescriptor(((TypeDescriptor.Wrapper) type).inner));
        } else if (type instanceof TypeDescriptor.PrimitiveValue) {
            JvmPrimitiveType primitive = ((TypeDescriptor.PrimitiveValue) type).type;
            if (primitive != null) {
                s = primitive.getDesc();
                if (s != null) {
                    return s;
                }
            }
            // A PrimitiveValue with a null primitive prints as V, the same form parse reads back
            // as void.
            s = "V";
        } else {
            // Any TypeDescriptor that is not a Wrapper, PrimitiveValue or StringValue ends in the
            // exception below.
            if (!(type instanceof TypeDescriptor.StringValue)) {
                throw new NoWhenBranchMatchedException();
            }
            s = new StringBuilder("L").append(((TypeDescriptor.StringValue) type).value)
                    .append(';').toString();
        }
        return s;
    }

    @Override
    public final Object getJavaLangClassType() {
        // Equal in content to what createObjectType returns for java/lang/Class.
        return new TypeDescriptor.StringValue("java/lang/Class");
    }
}
