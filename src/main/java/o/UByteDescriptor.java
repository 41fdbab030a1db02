package o;

public final class UByteDescriptor extends ConstantValueBase<Byte> {
    @Override
    public final TypeInfo getType(ModuleInfo type) {
        ClassInfo classInfo = ClassLookup.findClass(type, BuiltinIds.Unsigned.UBYTE);
        SimpleTypeInfo served =
                classInfo == null ? null : classInfo.getDefaultType();
        // A missing UByte class yields an error type, so null is never returned.
        if (served == null) {
            served = ErrorTypes.create("Unsigned type UByte not found");
        }
        return (TypeInfo) served;
    }

    public UByteDescriptor(byte byteValue) {
        super((byteValue));
    }

    @Override
    public final String toString() {
        // intValue of the byte is signed, so a byte of -1 prints "-1.toUByte()".
        return new StringBuilder().append(((Number) getValue()).intValue()).append(".toUByte()").toString();
    }
}
