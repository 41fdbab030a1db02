package o;

final class PresenterCallback implements PressedItem {
    static final PresenterCallback INSTANCE = new PresenterCallback();
    private static final FieldKey MODEL_TYPE;
    private static final FieldKey IS_SUCCESSFUL;
    private static final FieldKey MODEL_NAME;

    static {
        FieldKey.Builder modelTypeBuilder = FieldKey.builder("modelType");
        ProtoTag modelTypeTag = new ProtoTag();
        modelTypeTag.tag(1);
        MODEL_TYPE = modelTypeBuilder.withProperty(modelTypeTag.build()).build();
        FieldKey.Builder isSuccessfulBuilder = FieldKey.builder("isSuccessful");
        ProtoTag isSuccessfulTag = new ProtoTag();
        isSuccessfulTag.tag(2);
        IS_SUCCESSFUL = isSuccessfulBuilder.withProperty(isSuccessfulTag.build()).build();
        FieldKey.Builder modelNameBuilder = FieldKey.builder("modelName");
        ProtoTag modelNameTag = new ProtoTag();
        modelNameTag.tag(3);
        MODEL_NAME = modelNameBuilder.withProperty(modelNameTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object target) {
        ModelEvent event = (ModelEvent) value;
        WriterContext context = (WriterContext) target;
        throw null;
    }

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private PresenterCallback() {}
}
