/*
 * Firebase protobuf encoder for ErrorEvent objects. The first static block builds two field
 * descriptors, eventType with tag 1 and errorCode with tag 2. The second block then creates the
 * shared INSTANCE, and static blocks run in textual order, so the descriptors always exist first.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorEventEncoder implements ObjectEncoder {

	static final ErrorEventEncoder INSTANCE;
	private static final FieldDescriptor EVENT_TYPE;
	private static final FieldDescriptor ERROR_CODE;

	private ErrorEventEncoder() {
	}

	static {
		// A new AtProtobuf builder is made for each field, so each descriptor keeps its own tag.
		FieldDescriptor.Builder readValue = FieldDescriptor.builder("eventType");
		AtProtobuf encoder = new AtProtobuf();
		encoder.tag(1);
		EVENT_TYPE = readValue.withProperty(encoder.build()).build();
		readValue = FieldDescriptor.builder("errorCode");
		encoder = new AtProtobuf();
		encoder.tag(2);
		ERROR_CODE = readValue.withProperty(encoder.build()).build();
	}

	@Override
	public final void encode(Object value, Object encoder) {
		ErrorEvent error = (ErrorEvent)value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)encoder;
		// Always fails with a NullPointerException.
		throw null;
	}

	static {
		INSTANCE = new ErrorEventEncoder();
	}
}
