package o;

public abstract class DimenRes<IN, OUT> implements ColorInt<IN, OUT> {
    @Override
    public ComponentDialog getOutType(AttrRes attrRes) {
        // The OUT type is the second type argument bound on ColorInt, looked up from this
        // subclass's supertypes.
        ComponentDialog converterType = attrRes.typeOf(getClass()).findSupertype(ColorInt.class);
        if (converterType != null && converterType.typeParameterCount() >= 2) {
            return converterType.typeParameter(1);
        }
        // The subclass did not bind both type arguments, so OUT cannot be resolved.
        StringBuilder sb = new StringBuilder("Cannot find OUT type parameter for Converter of type ");
        sb.append(getClass().getName());
        throw new IllegalStateException(sb.toString());
    }
}
