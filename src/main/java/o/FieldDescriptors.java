package o;

/**
 * A single instance holds five named descriptors numbered 1 to 5 in the order they are built.
 */
final class FieldDescriptors
    implements Applier
{
    static final FieldDescriptors INSTANCE;

    private FieldDescriptors() {}

    static {
        FieldDescriptors fieldDescriptors = new FieldDescriptors();
        INSTANCE = fieldDescriptors;
        // Each builder pairs a name with a number, set through a fresh ValueFactory.
        Descriptor.Builder builder = Descriptor.of("inferenceCommonLogEvent");
        ValueFactory factory = new ValueFactory();
        factory.set(1);
        Value value = factory.get();
        INFERENCE_COMMON_LOG_EVENT = builder.withValue(value).build();
        builder = Descriptor.of("options");
        factory = new ValueFactory();
        factory.set(2);
        value = factory.get();
        OPTIONS = builder.withValue(value).build();
        builder = Descriptor.of("imageInfo");
        factory = new ValueFactory();
        factory.set(3);
        value = factory.get();
        IMAGE_INFO = builder.withValue(value).build();
        builder = Descriptor.of("labelCount");
        factory = new ValueFactory();
        factory.set(4);
        value = factory.get();
        LABEL_COUNT = builder.withValue(value).build();
        builder = Descriptor.of("highestConfidence");
        factory = new ValueFactory();
        factory.set(5);
        value = factory.get();
        HIGHEST_CONFIDENCE = builder.withValue(value).build();
    }

    /**
     * These finals are assigned in the static block above. Adding initializers here would assign
     * them twice.
     */
    private static final Descriptor INFERENCE_COMMON_LOG_EVENT;
    private static final Descriptor OPTIONS;
    private static final Descriptor IMAGE_INFO;
    private static final Descriptor LABEL_COUNT;
    private static final Descriptor HIGHEST_CONFIDENCE;

    @Override
    public final void apply(Object source, Object target)
    {
        Transformation transformation = (Transformation) source;
        FocusState focusState = (FocusState) target;
        throw null;
    }
}
