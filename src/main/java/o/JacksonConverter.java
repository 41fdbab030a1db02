package o;

/**
 * Converter from IN to OUT values, as the content handlers a JsonSerialize annotation names; NoOp stands for none.
 */
public interface JacksonConverter<IN, OUT> {
    ResolvedJavaType getOutType(JavaTypeFactory attrRes);

    abstract class NoOp implements JacksonConverter<Object, Object> {
    }
}
