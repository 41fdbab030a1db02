/*
 * Builds the field descriptors used to encode MetricSamples as protobuf. Each field name gets an
 * AtProtobuf tag, and these are the wire field numbers. The descriptors are fixed once, in the
 * static initializer, when the class loads.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class MetricSamplesEncoder implements ObjectEncoder {
    static final MetricSamplesEncoder INSTANCE = new MetricSamplesEncoder();
    private static final FieldDescriptor numSamplesKey;
    private static final FieldDescriptor errorCodeKey;
    private static final FieldDescriptor metricResultsKey;
    
    @Override
    public final void encode(final Object o, final Object o2) {
        final MetricSamples metricSamples = (MetricSamples)o;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
    
    static {
        // numSamples is tag 1, errorCode is tag 2 and metricResults is tag 3. Reusing or
        // renumbering any of these breaks decoding of data already encoded with them.
        final FieldDescriptor.Builder numSamplesBuilder = FieldDescriptor.builder("numSamples");
        final AtProtobuf numSamplesTag = new AtProtobuf();
        numSamplesTag.tag(1);
        numSamplesKey = numSamplesBuilder.withProperty(numSamplesTag.build()).build();
        final FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        final AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(2);
        errorCodeKey = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        final FieldDescriptor.Builder metricResultsBuilder = FieldDescriptor.builder("metricResults");
        final AtProtobuf metricResultsTag = new AtProtobuf();
        metricResultsTag.tag(3);
        metricResultsKey = metricResultsBuilder.withProperty(metricResultsTag.build()).build();
    }

    private MetricSamplesEncoder() {
    }
}
