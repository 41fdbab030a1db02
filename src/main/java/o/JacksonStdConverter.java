package o;

public abstract class JacksonStdConverter<IN, OUT> implements JacksonConverter<IN, OUT> {
    @Override
    public ResolvedJavaType getOutType(JavaTypeFactory attrRes) {
        // The OUT type is the second type argument bound on JacksonConverter, looked up from this
        // subclass's supertypes.
        ResolvedJavaType converterType = attrRes.typeOf(getClass()).findSupertype(JacksonConverter.class);
        if (converterType != null && converterType.typeParameterCount() >= 2) {
            return converterType.typeParameter(1);
        }
        // The subclass did not bind both type arguments, so OUT cannot be resolved.
        StringBuilder sb = new StringBuilder("Cannot find OUT type parameter for Converter of type ");
        sb.append(getClass().getName());
        throw new IllegalStateException(sb.toString());
    }
}
