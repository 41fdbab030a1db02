package o;

final class ModelInfoEncoder implements ValueWriter
{
    static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
    private static final FieldInfo MODEL_TYPE;
    private static final FieldInfo IS_DOWNLOADED;
    private static final FieldInfo MODEL_NAME;
    
    static {
        // Each field carries a distinct tag number from 1 to 3. Keep the numbers unique and
        // unchanged, because tag-based encodings key fields by number, not by name.
        final FieldInfo.Builder modelTypeBuilder = FieldInfo.builder("modelType");
        final ProtoTagBuilder modelTypeTag = new ProtoTagBuilder();
        modelTypeTag.tag(1);
        MODEL_TYPE = modelTypeBuilder.withProperty(modelTypeTag.build()).build();
        final FieldInfo.Builder downloadedBuilder = FieldInfo.builder("isDownloaded");
        final ProtoTagBuilder downloadedTag = new ProtoTagBuilder();
        downloadedTag.tag(2);
        IS_DOWNLOADED = downloadedBuilder.withProperty(downloadedTag.build()).build();
        final FieldInfo.Builder modelNameBuilder = FieldInfo.builder("modelName");
        final ProtoTagBuilder modelNameTag = new ProtoTagBuilder();
        modelNameTag.tag(3);
        MODEL_NAME = modelNameBuilder.withProperty(modelNameTag.build()).build();
    }
    
    private ModelInfoEncoder() {
    }
    
    @Override
    public final void encode(final Object value, final Object context) {
        final ModelInfo info = (ModelInfo)value;
        final EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
