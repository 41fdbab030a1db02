package app;

final class ErrorEventEncoder implements RecordEncoder {

	static final ErrorEventEncoder INSTANCE;
	private static final FieldSpec EVENT_TYPE;
	private static final FieldSpec ERROR_CODE;

	private ErrorEventEncoder() {
	}

	static {
		// Each field spec carries a numeric tag: eventType gets 1 and errorCode gets 2.
		FieldSpec.Builder readValue = FieldSpec.builder("eventType");
		TagBuilder encoder = new TagBuilder();
		encoder.tag(1);
		EVENT_TYPE = readValue.withProperty(encoder.build()).build();
		readValue = FieldSpec.builder("errorCode");
		encoder = new TagBuilder();
		encoder.tag(2);
		ERROR_CODE = readValue.withProperty(encoder.build()).build();
	}

	@Override
	public final void encode(Object value, Object encoder) {
		// A null argument passes both casts, and any other type throws ClassCastException.
		ErrorEvent error = (ErrorEvent)value;
		RecordEncoderContext objectEncoderContext = (RecordEncoderContext)encoder;
		// Always fails with a NullPointerException.
		throw null;
	}

	static {
		// Static blocks run in textual order, so INSTANCE exists only after both field specs are
		// built.
		INSTANCE = new ErrorEventEncoder();
	}
}
