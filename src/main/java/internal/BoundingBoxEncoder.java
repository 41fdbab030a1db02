package internal;

final class BoundingBoxEncoder implements ValueEncoder {
    /**
     * Only instance, since the constructor is private; share it rather than creating encoders.
     */
    static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();
    private static final FieldInfo xMin;
    private static final FieldInfo yMin;
    private static final FieldInfo xMax;
    private static final FieldInfo yMax;
    private static final FieldInfo confidenceScore;

    static {
        FieldInfo.Builder xMinBuilder = FieldInfo.builder("xMin");
        ProtoTagBuilder xMinTag = new ProtoTagBuilder();
        xMinTag.setTag(1);
        xMin = xMinBuilder.withProperty(xMinTag.build()).build();
        FieldInfo.Builder yMinBuilder = FieldInfo.builder("yMin");
        ProtoTagBuilder yMinTag = new ProtoTagBuilder();
        yMinTag.setTag(2);
        yMin = yMinBuilder.withProperty(yMinTag.build()).build();
        FieldInfo.Builder xMaxBuilder = FieldInfo.builder("xMax");
        ProtoTagBuilder xMaxTag = new ProtoTagBuilder();
        xMaxTag.setTag(3);
        xMax = xMaxBuilder.withProperty(xMaxTag.build()).build();
        FieldInfo.Builder yMaxBuilder = FieldInfo.builder("yMax");
        ProtoTagBuilder yMaxTag = new ProtoTagBuilder();
        yMaxTag.setTag(4);
        yMax = yMaxBuilder.withProperty(yMaxTag.build()).build();
        FieldInfo.Builder confidenceScoreBuilder = FieldInfo.builder("confidenceScore");
        ProtoTagBuilder confidenceScoreTag = new ProtoTagBuilder();
        confidenceScoreTag.setTag(5);
        confidenceScore = confidenceScoreBuilder.withProperty(confidenceScoreTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        DetectionBox box = (DetectionBox) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    private BoundingBoxEncoder() {
    }
}
