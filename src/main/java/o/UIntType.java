package o;

public final class UIntType extends IntegerValueConstant<Integer> {
    public UIntType(int i) {
        super(i);
    }

    public final KotlinType getType(ModuleDescriptor module) {
        Checks.checkParameter(module, "");
        ClassDescriptor descriptor = ModuleLookup.findClass(module, BuiltinNames.Ids.UINT);
        SimpleType type;
        if (descriptor == null) {
            type = null;
        } else {
            type = descriptor.getDefaultType();
        }
        SimpleType result;
        // A module without UInt yields an error type with a message, never null.
        if (type == null) {
            result = ErrorTypes.createErrorType("Unsigned type UInt not found");
            Checks.checkExpression(result, "");
        } else {
            result = type;
        }
        return (KotlinType) result;
    }

    public final String toString() {
        // Prints the value as a literal, e.g. 5 becomes "5.toUInt()".
        return ((Number) getValue()).intValue() + ".toUInt()";
    }
}
