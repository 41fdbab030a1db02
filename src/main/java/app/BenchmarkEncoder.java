/*
 * Firebase object encoder for Benchmark values, kept as a single shared instance. It declares
 * three protobuf fields: name with tag 1, stages with tag 2 and runMiniBenchmark with tag 3. The
 * encode method casts its arguments to Benchmark and ObjectEncoderContext.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class BenchmarkEncoder implements ObjectEncoder {
    static final BenchmarkEncoder INSTANCE = new BenchmarkEncoder();
    private static final FieldDescriptor NAME;
    private static final FieldDescriptor STAGES;
    private static final FieldDescriptor RUN_MINI_BENCHMARK;

    static {
        FieldDescriptor.Builder nameBuilder = FieldDescriptor.builder("name");
        AtProtobuf nameTag = new AtProtobuf();
        nameTag.tag(1);
        NAME = nameBuilder.withProperty(nameTag.build()).build();
        FieldDescriptor.Builder stagesBuilder = FieldDescriptor.builder("stages");
        AtProtobuf stagesTag = new AtProtobuf();
        stagesTag.tag(2);
        STAGES = stagesBuilder.withProperty(stagesTag.build()).build();
        FieldDescriptor.Builder benchmarkBuilder = FieldDescriptor.builder("runMiniBenchmark");
        AtProtobuf benchmarkTag = new AtProtobuf();
        benchmarkTag.tag(3);
        RUN_MINI_BENCHMARK = benchmarkBuilder.withProperty(benchmarkTag.build()).build();
    }

    @Override // app.FieldEncoder
    public final void encode(Object value, Object context) {
        Benchmark benchmark = (Benchmark) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    /**
     * Private so that INSTANCE is the only instance.
     */
    private BenchmarkEncoder() {
    }
}
