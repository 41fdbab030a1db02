/*
 * Encodes an ImageFrameInfo as a protobuf-style object through the Firebase encoders library. Its
 * seven fields are duration, source, format, byte size, width, height and rotation, tagged 1 to 7.
 * The descriptors are built once when the class loads and are shared by the single INSTANCE.
 * encode reads each property from the frame and adds it to the ObjectEncoderContext under its
 * descriptor.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

final class ImageFrameSerializer implements ObjectEncoder {
    static final ImageFrameSerializer INSTANCE = new ImageFrameSerializer();
    private static final FieldDescriptor DURATION_MS;
    private static final FieldDescriptor IMAGE_SOURCE;
    private static final FieldDescriptor IMAGE_FORMAT;
    private static final FieldDescriptor IMAGE_BYTE_SIZE;
    private static final FieldDescriptor IMAGE_WIDTH;
    private static final FieldDescriptor IMAGE_HEIGHT;
    private static final FieldDescriptor ROTATION_DEGREES;

    static {
        // Each field name is bound to an AtProtobuf tag. The tag, not the name, identifies the
        // field in protobuf output, so tags must not be reused or renumbered.
        FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
        AtProtobuf durationTag = new AtProtobuf();
        durationTag.tag(1);
        DURATION_MS = durationBuilder.withProperty(durationTag.build()).build();
        FieldDescriptor.Builder sourceBuilder = FieldDescriptor.builder("imageSource");
        AtProtobuf sourceTag = new AtProtobuf();
        sourceTag.tag(2);
        IMAGE_SOURCE = sourceBuilder.withProperty(sourceTag.build()).build();
        FieldDescriptor.Builder formatBuilder = FieldDescriptor.builder("imageFormat");
        AtProtobuf formatTag = new AtProtobuf();
        formatTag.tag(3);
        IMAGE_FORMAT = formatBuilder.withProperty(formatTag.build()).build();
        FieldDescriptor.Builder byteSizeBuilder = FieldDescriptor.builder("imageByteSize");
        AtProtobuf byteSizeTag = new AtProtobuf();
        byteSizeTag.tag(4);
        IMAGE_BYTE_SIZE = byteSizeBuilder.withProperty(byteSizeTag.build()).build();
        FieldDescriptor.Builder widthBuilder = FieldDescriptor.builder("imageWidth");
        AtProtobuf widthTag = new AtProtobuf();
        widthTag.tag(5);
        IMAGE_WIDTH = widthBuilder.withProperty(widthTag.build()).build();
        FieldDescriptor.Builder heightBuilder = FieldDescriptor.builder("imageHeight");
        AtProtobuf heightTag = new AtProtobuf();
        heightTag.tag(6);
        IMAGE_HEIGHT = heightBuilder.withProperty(heightTag.build()).build();
        FieldDescriptor.Builder rotationBuilder = FieldDescriptor.builder("rotationDegrees");
        AtProtobuf rotationTag = new AtProtobuf();
        rotationTag.tag(7);
        ROTATION_DEGREES = rotationBuilder.withProperty(rotationTag.build()).build();
    }

    private ImageFrameSerializer() {
    }

    @Override // app.ValueEncoder
    public final void encode(Object value, Object output) throws IOException {
        // A value of another type, or an output that is not an ObjectEncoderContext, fails here
        // with ClassCastException.
        ImageFrameInfo frame = (ImageFrameInfo) value;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        // Fields are added in tag order 1 through 7. An IOException from any add propagates,
        // leaving the later fields unwritten.
        context.add(DURATION_MS, frame.durationMs());
        context.add(IMAGE_SOURCE, frame.imageSource());
        context.add(IMAGE_FORMAT, frame.imageFormat());
        context.add(IMAGE_BYTE_SIZE, frame.imageByteSize());
        context.add(IMAGE_WIDTH, frame.imageWidth());
        context.add(IMAGE_HEIGHT, frame.imageHeight());
        context.add(ROTATION_DEGREES, frame.rotationDegrees());
    }
}
