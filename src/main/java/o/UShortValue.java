package o;

public final class UShortValue extends UnsignedValue<Short> {
    public UShortValue(short s) {
        super(Short.valueOf(s));
    }

    @Override
    public final UShortDescriptor getType(ModuleContext moduleContext) {
        NullChecks.checkParameterIsNotNull(moduleContext, "");
        ClassLookup classLookupFindClass = ClassResolver.findClass(moduleContext, StateHelper.unsignedShortId.classId);
        ResolvedType descriptor = classLookupFindClass != null ? classLookupFindClass.getDescriptor() : null;
        // A missing class and a class without a descriptor both give an error type here.
        if (descriptor == null) {
            descriptor = ErrorFactory.createError("Unsigned type UShort not found");
            NullChecks.checkExpressionValueIsNotNull(descriptor, "");
        }
        return (UShortDescriptor) descriptor;
    }

    @Override
    public final String toString() {
        // The short is widened as signed, so a stored -1 prints as "-1.toUShort()".
        return ((Number) getValue()).intValue() + ".toUShort()";
    }
}
