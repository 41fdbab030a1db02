/*
 * Describes a four-field component record for Firebase protobuf encoding. A static initializer
 * builds one FieldDescriptor per field, each with an AtProtobuf property tagged 1 to 4 in
 * declaration order, and a later static block creates the shared INSTANCE. Static blocks run in
 * textual order, so the descriptors exist before INSTANCE does.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ComponentDescriptorEncoder implements ObjectEncoder {

	static final ComponentDescriptorEncoder INSTANCE;
	private static final FieldDescriptor NAME;
	private static final FieldDescriptor TYPE;
	private static final FieldDescriptor VERSION;
	private static final FieldDescriptor FEATURE_LEVEL;

	private ComponentDescriptorEncoder() {
	}

	static {
		// Each field gets a fresh AtProtobuf builder, so its tag never carries over: name is 1,
		// type 2, version 3 and featureLevel 4, and protobuf field numbers must stay unique within
		// the message.
		FieldDescriptor.Builder readValue = FieldDescriptor.builder("name");
		AtProtobuf encoder = new AtProtobuf();
		encoder.tag(1);
		NAME = readValue.withProperty(encoder.build()).build();
		readValue = FieldDescriptor.builder("type");
		encoder = new AtProtobuf();
		encoder.tag(2);
		TYPE = readValue.withProperty(encoder.build()).build();
		readValue = FieldDescriptor.builder("version");
		encoder = new AtProtobuf();
		encoder.tag(3);
		VERSION = readValue.withProperty(encoder.build()).build();
		readValue = FieldDescriptor.builder("featureLevel");
		encoder = new AtProtobuf();
		encoder.tag(4);
		FEATURE_LEVEL = readValue.withProperty(encoder.build()).build();
	}

	@Override
	public final void encode(Object value, Object encoder) {
		ComponentDescriptor descriptor = (ComponentDescriptor)value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)encoder;
		// Always fails with a NullPointerException.
		throw null;
	}

	static {
		INSTANCE = new ComponentDescriptorEncoder();
	}
}
