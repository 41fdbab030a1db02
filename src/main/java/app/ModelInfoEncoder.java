package app;

final class ModelInfoEncoder implements RecordEncoder {

	static final ModelInfoEncoder INSTANCE;
	private static final FieldSpec MODEL_TYPE;
	private static final FieldSpec IS_DOWNLOADED;
	private static final FieldSpec MODEL_NAME;

	private ModelInfoEncoder() {
	}

	static {
		// modelType, isDownloaded and modelName get tags 1, 2 and 3. A separate TagBuilder is
		// created for each field.
		FieldSpec.Builder readValue = FieldSpec.builder("modelType");
		TagBuilder encoder = new TagBuilder();
		encoder.tag(1);
		MODEL_TYPE = readValue.withProperty(encoder.build()).build();
		readValue = FieldSpec.builder("isDownloaded");
		encoder = new TagBuilder();
		encoder.tag(2);
		IS_DOWNLOADED = readValue.withProperty(encoder.build()).build();
		readValue = FieldSpec.builder("modelName");
		encoder = new TagBuilder();
		encoder.tag(3);
		MODEL_NAME = readValue.withProperty(encoder.build()).build();
	}

	@Override
	public final void encode(Object value, Object encoder) {
		// A null value or encoder passes these casts, and any other type throws
		// ClassCastException.
		ModelInfo model = (ModelInfo)value;
		RecordEncoderContext objectEncoderContext = (RecordEncoderContext)encoder;
		// Always fails with a NullPointerException.
		throw null;
	}

	static {
		// Runs last of the static blocks, so all three field specs already exist.
		INSTANCE = new ModelInfoEncoder();
	}
}
