package app;

import java.io.IOException;

/**
 * Writes an ImageFrameInfo into an EncoderContext; the casts in encode throw ClassCastException
 * for any other types.
 */
final class ImageFrameSerializer implements ValueEncoder {
    static final ImageFrameSerializer INSTANCE = new ImageFrameSerializer();
    private static final FieldInfo DURATION_MS;
    private static final FieldInfo IMAGE_SOURCE;
    private static final FieldInfo IMAGE_FORMAT;
    private static final FieldInfo IMAGE_BYTE_SIZE;
    private static final FieldInfo IMAGE_WIDTH;
    private static final FieldInfo IMAGE_HEIGHT;
    private static final FieldInfo ROTATION_DEGREES;

    static {
        FieldInfo.Builder durationBuilder = FieldInfo.builder("durationMs");
        TagBuilder durationTag = new TagBuilder();
        durationTag.tag(1);
        DURATION_MS = durationBuilder.withProperty(durationTag.build()).build();
        FieldInfo.Builder sourceBuilder = FieldInfo.builder("imageSource");
        TagBuilder sourceTag = new TagBuilder();
        sourceTag.tag(2);
        IMAGE_SOURCE = sourceBuilder.withProperty(sourceTag.build()).build();
        FieldInfo.Builder formatBuilder = FieldInfo.builder("imageFormat");
        TagBuilder formatTag = new TagBuilder();
        formatTag.tag(3);
        IMAGE_FORMAT = formatBuilder.withProperty(formatTag.build()).build();
        FieldInfo.Builder byteSizeBuilder = FieldInfo.builder("imageByteSize");
        TagBuilder byteSizeTag = new TagBuilder();
        byteSizeTag.tag(4);
        IMAGE_BYTE_SIZE = byteSizeBuilder.withProperty(byteSizeTag.build()).build();
        FieldInfo.Builder widthBuilder = FieldInfo.builder("imageWidth");
        TagBuilder widthTag = new TagBuilder();
        widthTag.tag(5);
        IMAGE_WIDTH = widthBuilder.withProperty(widthTag.build()).build();
        FieldInfo.Builder heightBuilder = FieldInfo.builder("imageHeight");
        TagBuilder heightTag = new TagBuilder();
        heightTag.tag(6);
        IMAGE_HEIGHT = heightBuilder.withProperty(heightTag.build()).build();
        FieldInfo.Builder rotationBuilder = FieldInfo.builder("rotationDegrees");
        TagBuilder rotationTag = new TagBuilder();
        rotationTag.tag(7);
        ROTATION_DEGREES = rotationBuilder.withProperty(rotationTag.build()).build();
    }

    private ImageFrameSerializer() {
    }

    @Override // app.ValueEncoder
    public final void encode(Object value, Object output) throws IOException {
        ImageFrameInfo frame = (ImageFrameInfo) value;
        EncoderContext context = (EncoderContext) output;
        // Every field is added on each call, in tag order. Whether default values are left out is
        // up to the context, not this method.
        context.add(DURATION_MS, frame.durationMs());
        context.add(IMAGE_SOURCE, frame.imageSource());
        context.add(IMAGE_FORMAT, frame.imageFormat());
        context.add(IMAGE_BYTE_SIZE, frame.imageByteSize());
        context.add(IMAGE_WIDTH, frame.imageWidth());
        context.add(IMAGE_HEIGHT, frame.imageHeight());
        context.add(ROTATION_DEGREES, frame.rotationDegrees());
    }
}
