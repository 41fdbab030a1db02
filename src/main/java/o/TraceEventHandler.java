package o;

final class TraceEventHandler implements EventHandler {
    /**
     * Single shared instance; the private constructor prevents others from being created.
     */
    static final TraceEventHandler INSTANCE = new TraceEventHandler();
    private static final FieldSelector INSPECTION_FIELDS;
    private static final FieldSelector OPTIONS;
    private static final FieldSelector IMAGE_INFO;

    static {
        // Each selector pairs a field name with an id: 1, 2 and 3, in declaration order.
        FieldSelector.Builder builderNamed = FieldSelector.named("inferenceCommonLogEvent");
        OffsetSpec offsetSpec = new OffsetSpec();
        offsetSpec.setId(1);
        INSPECTION_FIELDS = builderNamed.with(offsetSpec.toOffset()).build();
        FieldSelector.Builder builderNamed2 = FieldSelector.named("options");
        OffsetSpec offsetSpec2 = new OffsetSpec();
        offsetSpec2.setId(2);
        OPTIONS = builderNamed2.with(offsetSpec2.toOffset()).build();
        FieldSelector.Builder builderNamed3 = FieldSelector.named("imageInfo");
        OffsetSpec offsetSpec3 = new OffsetSpec();
        offsetSpec3.setId(3);
        IMAGE_INFO = builderNamed3.with(offsetSpec3.toOffset()).build();
    }

    private TraceEventHandler() {
    }

    @Override
    public final void handle(Object event, Object context) {
        TraceEvent traceEvent = (TraceEvent) event;
        TraceContext traceContext = (TraceContext) context;
        throw null;
    }
}
