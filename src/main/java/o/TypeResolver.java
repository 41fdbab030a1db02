package o;

final class TypeResolver extends LambdaBase implements Func1 {
    private BuiltInTypes state;

    /**
     * Gives an array-of-String type: String comes from the captured built-ins, the array type from
     * the module's own built-ins.
     */
    @Override // app.Func1
    public final Object invoke(Object obj) {
        ModuleScope module = (ModuleScope) obj;
        RuntimeChecks.checkParameter(module, "");
        BuiltInTypes moduleBuiltIns = module.getBuiltIns();
        TypeVariance variance = TypeVariance.INVARIANT;
        SimpleTypeModel stringType = this.state.getClassByName("String").getDefaultType();
        // A missing String type is reported, and the null is still passed to getArrayType.
        if (stringType == null) {
            BuiltInTypes.reportNull(64);
        }
        SimpleTypeModel arrayType = moduleBuiltIns.getArrayType(variance, (TypeModel) stringType);
        RuntimeChecks.checkValue(arrayType, "");
        return (TypeModel) arrayType;
    }

    TypeResolver(BuiltInTypes state) {
        super(1);
        this.state = state;
    }
}
