package app;

final class DescriptorTypeFactory implements TypeFactory {
    public static final DescriptorTypeFactory INSTANCE = new DescriptorTypeFactory();

    private DescriptorTypeFactory() {}

    // Replaces a primitive type by the object type of its wrapper class.
    @Override
    public final Object box(Object type) {
        JvmTypeRef typeRef = (JvmTypeRef) type;
        if (typeRef instanceof JvmTypeRef.PrimitiveType) {
            JvmTypeRef.PrimitiveType primitiveType = (JvmTypeRef.PrimitiveType) typeRef;
            // A null primitive stands for void, which has no wrapper, so the type is returned
            // unchanged.
            if (primitiveType.primitive != null) {
                QualifiedName wrapperName = primitiveType.primitive.wrapperName;
                String internalName = InternalClassName.fromQualifiedName(wrapperName).internalName;
                typeRef = new JvmTypeRef.ObjectType(internalName);
            }
        }
        return typeRef;
    }

    @Override
    public final Object objectType(String internalName) {
        return new JvmTypeRef.ObjectType(internalName);
    }

    @Override
    public final String descriptorOf(Object type) {
        return toDescriptor((JvmTypeRef) type);
    }

    @Override
    public final Object parseDescriptor(String descriptor) {
        return parse(descriptor);
    }

    @Override
    public final Object primitiveType(PrimitiveKind kind) {
        JvmTypeRef typeRef;
        switch (kind) {
            case BOOLEAN:
                typeRef = JvmTypeRef.booleanType();
                break;
            case CHAR:
                typeRef = JvmTypeRef.charType();
                break;
            case BYTE:
                typeRef = JvmTypeRef.byteType();
                break;
            case SHORT:
                typeRef = JvmTypeRef.shortType();
                break;
            case INT:
                typeRef = JvmTypeRef.intType();
                break;
            case FLOAT:
                typeRef = JvmTypeRef.floatType();
                break;
            case LONG:
                typeRef = JvmTypeRef.longType();
                break;
            case DOUBLE:
                typeRef = JvmTypeRef.doubleType();
                break;
            default:
                // Reached only by a PrimitiveKind constant without a case above.
                throw new NoMatchingBranchException();
        }
        return typeRef;
    }

    /**
     * The descriptor must be non-empty, or charAt(0) throws. Primitives are matched on the first
     * character of their descriptor, and the first match in values() order wins.
     */
    private JvmTypeRef parse(String descriptor) {
        char first = descriptor.charAt(0);
        JvmPrimitive[] primitives = JvmPrimitive.values();
        int length = primitives.length;
        int i = 0;
        JvmPrimitive primitive;
        while (true) {
            if (i >= length) {
                primitive = null;
                break;
            }
            primitive = primitives[i];
            String primitiveDescriptor = primitive.descriptor;
            if (primitiveDescriptor.charAt(0) == first) {
                break;
            }
            i++;
        }
        if (primitive == null) {
            JvmTypeRef typeRef;
            // V matches no JvmPrimitive, so void becomes a PrimitiveType with a null primitive.
            if (first == 'V') {
                typeRef = new JvmTypeRef.PrimitiveType(null);
            } else if (first == '[') {
                // The remainder is parsed recursively. For example, "[[Ljava/lang/String;" gives
                // ArrayType(ArrayType(ObjectType("java/lang/String"))).
                String elementDescriptor = descriptor.substring(1);
                typeRef = new JvmTypeRef.ArrayType(parse(elementDescriptor));
            } else {
                // Object descriptors are expected to end with ';'; the result is not used.
                if (first == 'L') {
                    Texts.endsWith(descriptor, ';', false);
                }
                // Drops the first and last characters whatever they are, so "Ljava/lang/String;"
                // gives "java/lang/String". A single unmatched character makes substring throw.
                String internalName = descriptor.substring(1, descriptor.length() - 1);
                typeRef = new JvmTypeRef.ObjectType(internalName);
            }
            return typeRef;
        }
        return new JvmTypeRef.PrimitiveType(primitive);
    }

    /**
     * Writes the same forms parse reads, so an ObjectType round-trips as L, its internal name and
     * a semicolon.
     */
    public final String toDescriptor(JvmTypeRef type) {
        String s;
        if (type instanceof JvmTypeRef.ArrayType) {
            // For example, ArrayType(ObjectType("java/lang/String")) gives "[Ljava/lang/String;".
            s = LangSupport.concat("[", toDescriptor(((JvmTypeRef.ArrayType) type).elementType));
        } else if (type instanceof JvmTypeRef.PrimitiveType) {
            JvmPrimitive primitive = ((JvmTypeRef.PrimitiveType) type).primitive;
            // A null primitive, as parse builds for V, is written back as V.
            if (primitive != null) {
                s = primitive.descriptor;
                if (s != null) {
                    return s;
                }
            }
            s = "V";
        } else {
            if (!(type instanceof JvmTypeRef.ObjectType)) {
                // Only array, primitive and object types have descriptors; any other type throws.
                throw new NoMatchingBranchException();
            }
            s = new StringBuilder("L").append(((JvmTypeRef.ObjectType) type).internalName)
                    .append(';').toString();
        }
        return s;
    }

    @Override
    public final Object classType() {
        // The internal name uses slashes, matching the other internal names here.
        return new JvmTypeRef.ObjectType("java/lang/Class");
    }
}
