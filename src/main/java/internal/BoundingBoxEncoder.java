/*
 * Describes a detection box to the Firebase encoders as a protobuf message of five fields. The
 * four coordinates use tags 1 to 4 and the confidence score uses tag 5. The descriptors are built
 * once when the class loads and are shared through the single INSTANCE, because the constructor is
 * private.
 */
package internal;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class BoundingBoxEncoder implements ObjectEncoder {
    /**
     * Sole instance; callers use this rather than constructing their own.
     */
    static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();
    private static final FieldDescriptor xMin;
    private static final FieldDescriptor yMin;
    private static final FieldDescriptor xMax;
    private static final FieldDescriptor yMax;
    private static final FieldDescriptor confidenceScore;

    static {
        // Each descriptor pairs a field name with an AtProtobuf property holding its tag. Tags
        // must stay distinct, since protobuf identifies fields on the wire by tag number.
        FieldDescriptor.Builder xMinBuilder = FieldDescriptor.builder("xMin");
        AtProtobuf xMinTag = new AtProtobuf();
        xMinTag.tag(1);
        xMin = xMinBuilder.withProperty(xMinTag.build()).build();
        FieldDescriptor.Builder yMinBuilder = FieldDescriptor.builder("yMin");
        AtProtobuf yMinTag = new AtProtobuf();
        yMinTag.tag(2);
        yMin = yMinBuilder.withProperty(yMinTag.build()).build();
        FieldDescriptor.Builder xMaxBuilder = FieldDescriptor.builder("xMax");
        AtProtobuf xMaxTag = new AtProtobuf();
        xMaxTag.tag(3);
        xMax = xMaxBuilder.withProperty(xMaxTag.build()).build();
        FieldDescriptor.Builder yMaxBuilder = FieldDescriptor.builder("yMax");
        AtProtobuf yMaxTag = new AtProtobuf();
        yMaxTag.tag(4);
        yMax = yMaxBuilder.withProperty(yMaxTag.build()).build();
        FieldDescriptor.Builder confidenceScoreBuilder = FieldDescriptor.builder("confidenceScore");
        AtProtobuf confidenceScoreTag = new AtProtobuf();
        confidenceScoreTag.tag(5);
        confidenceScore = confidenceScoreBuilder.withProperty(confidenceScoreTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        DetectionBox box = (DetectionBox) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private BoundingBoxEncoder() {
    }
}
