package app;

final class ComponentDescriptorEncoder implements RecordEncoder {

	static final ComponentDescriptorEncoder INSTANCE;
	private static final FieldSpec NAME;
	private static final FieldSpec TYPE;
	private static final FieldSpec VERSION;
	private static final FieldSpec FEATURE_LEVEL;

	private ComponentDescriptorEncoder() {
	}

	static {
		// Tags follow declaration order: name 1, type 2, version 3, featureLevel 4. A new
		// FieldTagBuilder is created for each field instead of reusing one.
		FieldSpec.Builder readValue = FieldSpec.builder("name");
		FieldTagBuilder encoder = new FieldTagBuilder();
		encoder.tag(1);
		NAME = readValue.withProperty(encoder.build()).build();
		readValue = FieldSpec.builder("type");
		encoder = new FieldTagBuilder();
		encoder.tag(2);
		TYPE = readValue.withProperty(encoder.build()).build();
		readValue = FieldSpec.builder("version");
		encoder = new FieldTagBuilder();
		encoder.tag(3);
		VERSION = readValue.withProperty(encoder.build()).build();
		readValue = FieldSpec.builder("featureLevel");
		encoder = new FieldTagBuilder();
		encoder.tag(4);
		FEATURE_LEVEL = readValue.withProperty(encoder.build()).build();
	}

	@Override
	public final void encode(Object value, Object encoder) {
		// The casts throw ClassCastException for any other argument type, while null passes both.
		ComponentDescriptor descriptor = (ComponentDescriptor)value;
		RecordEncoderContext objectEncoderContext = (RecordEncoderContext)encoder;
		// Always fails with a NullPointerException.
		throw null;
	}

	static {
		// This block runs after the field specs are initialized because static blocks execute in
		// textual order.
		INSTANCE = new ComponentDescriptorEncoder();
	}
}
