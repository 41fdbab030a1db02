package app;

final class BenchmarkEncoder implements FieldEncoder {
    /**
     * The class holds no state, and the private constructor keeps INSTANCE the only instance.
     */
    static final BenchmarkEncoder INSTANCE = new BenchmarkEncoder();
    private static final FieldSpec NAME;
    private static final FieldSpec STAGES;
    private static final FieldSpec RUN_MINI_BENCHMARK;

    static {
        // Each field spec carries its own tag: name is 1, stages is 2 and runMiniBenchmark is 3.
        // The tags must not repeat within this encoder.
        FieldSpec.Builder nameBuilder = FieldSpec.builder("name");
        TagProperty nameTag = new TagProperty();
        nameTag.setTag(1);
        NAME = nameBuilder.withProperty(nameTag.build()).build();
        FieldSpec.Builder stagesBuilder = FieldSpec.builder("stages");
        TagProperty stagesTag = new TagProperty();
        stagesTag.setTag(2);
        STAGES = stagesBuilder.withProperty(stagesTag.build()).build();
        FieldSpec.Builder benchmarkBuilder = FieldSpec.builder("runMiniBenchmark");
        TagProperty benchmarkTag = new TagProperty();
        benchmarkTag.setTag(3);
        RUN_MINI_BENCHMARK = benchmarkBuilder.withProperty(benchmarkTag.build()).build();
    }

    @Override // app.FieldEncoder
    public final void encode(Object value, Object context) {
        Benchmark benchmark = (Benchmark) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    private BenchmarkEncoder() {
    }
}
