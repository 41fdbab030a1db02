/*
 * Singleton value encoder for error info. Its static key names the field "errorCode" and gives it
 * a tag of 1.
 */
package app;

final class ErrorCodeEncoder implements ValueEncoder {
    static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
    private static final FieldKey key;
    static {
        // The key is built once when the class loads and is shared by every use of INSTANCE.
        FieldKey.Builder builder = FieldKey.builder("errorCode");
        ProtoTagBuilder tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(1);
        key = builder.withProperty(tagBuilder.build()).build();
    }

    @Override
    public final void encode(Object value, Object target) {
        ErrorInfo errorInfo = (ErrorInfo) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private ErrorCodeEncoder() {
    }
}
