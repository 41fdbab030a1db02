/*
 * Firebase ObjectEncoder for MetricsBatch, exposed as a single shared instance. The static
 * initializer builds one FieldDescriptor for each batch field, tagged for protobuf encoding.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class MetricsBatchEncoder implements ObjectEncoder {
    /**
     * The only instance, because the constructor is private.
     */
    static final MetricsBatchEncoder INSTANCE = new MetricsBatchEncoder();
    private static final FieldDescriptor numSamplesKey;
    private static final FieldDescriptor errorCodeKey;
    private static final FieldDescriptor metricResultsKey;

    static {
        // Each descriptor pairs a field name with an AtProtobuf property whose tag is the protobuf
        // field number: 1 for numSamples, 2 for errorCode and 3 for metricResults.
        FieldDescriptor.Builder numSamplesBuilder = FieldDescriptor.builder("numSamples");
        AtProtobuf numSamplesTag = new AtProtobuf();
        numSamplesTag.tag(1);
        numSamplesKey = numSamplesBuilder.withProperty(numSamplesTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(2);
        errorCodeKey = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder metricResultsBuilder = FieldDescriptor.builder("metricResults");
        AtProtobuf metricResultsTag = new AtProtobuf();
        metricResultsTag.tag(3);
        metricResultsKey = metricResultsBuilder.withProperty(metricResultsTag.build()).build();
    }

    private MetricsBatchEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        // ObjectEncoder hands both arguments in untyped, so they are cast here.
        MetricsBatch batch = (MetricsBatch) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
