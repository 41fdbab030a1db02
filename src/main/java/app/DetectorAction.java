package app;

final class DetectorAction implements BiAction {
    private static final FieldSpec detectorOptions;
    private static final FieldSpec errorCode;
    /**
     * Single shared instance; the private constructor prevents creating others.
     */
    static final DetectorAction INSTANCE = new DetectorAction();

    private DetectorAction() {
    }

    @Override
    public final void accept(Object first, Object second) {
        ActionClient actionClient = (ActionClient) first;
        ActionResult actionResult = (ActionResult) second;
        throw null;
    }

    static {
        // detectorOptions gets tag 1 and errorCode gets tag 2. Each spec is built from its own tag
        // builder, so the two tags stay distinct.
        FieldSpec.Builder optionsBuilder = FieldSpec.builder("detectorOptions");
        ProtoTagBuilder optionsTag = new ProtoTagBuilder();
        optionsTag.tag(1);
        detectorOptions = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldSpec.Builder errorBuilder = FieldSpec.builder("errorCode");
        ProtoTagBuilder errorTag = new ProtoTagBuilder();
        errorTag.tag(2);
        errorCode = errorBuilder.withProperty(errorTag.build()).build();
    }
}
