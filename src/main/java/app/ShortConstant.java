package app;

public final class ShortConstant extends TypedConstant<Short> {
    public ShortConstant(short value) {
        super(value);
    }

    @Override
    public final TypeInfo getType(ModuleContext moduleDescriptor) {
        NullChecks.checkParameter(moduleDescriptor, "");
        SimpleTypeInfo shortType = moduleDescriptor.getBuiltIns().getShortType();
        NullChecks.checkExpression(shortType, "");
        return (TypeInfo) shortType;
    }

    @Override
    public final String toString() {
        // Prints as a conversion expression: a value of 5 gives "5.toShort()".
        return getValue().intValue() + ".toShort()";
    }
}
