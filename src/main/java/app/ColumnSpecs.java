/*
 * Defines a singleton Firebase ObjectEncoder for ReportRecord with four field descriptors, each
 * bound to a protobuf field number. The static block builds all four once at class load, numbering
 * errorCode 1, imageInfo 2, isColdCall 3 and options 4. The private constructor leaves INSTANCE as
 * the way to obtain the encoder.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ColumnSpecs implements ObjectEncoder {
    static final ColumnSpecs INSTANCE = new ColumnSpecs();
    private static final FieldDescriptor errorCodeColumn;
    private static final FieldDescriptor imageInfoColumn;
    private static final FieldDescriptor isColdCallColumn;
    private static final FieldDescriptor optionsColumn;

    static {
        // Each descriptor is built the same way: a named builder plus an AtProtobuf property
        // carrying the tag, which is the protobuf field number, so changing a tag changes the
        // encoded layout.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        errorCodeColumn = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(2);
        imageInfoColumn = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        AtProtobuf isColdCallTag = new AtProtobuf();
        isColdCallTag.tag(3);
        isColdCallColumn = isColdCallBuilder.withProperty(isColdCallTag.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(4);
        optionsColumn = optionsBuilder.withProperty(optionsTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // These casts throw ClassCastException when handed any other record or context type.
        ReportRecord record = (ReportRecord) obj;
        ObjectEncoderContext writer = (ObjectEncoderContext) obj2;
        throw null;
    }

    private ColumnSpecs() {}
}
