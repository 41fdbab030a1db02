/*
 * Firebase protobuf encoder for ModelInfo. The first static block builds three FieldDescriptors:
 * modelType with tag 1, isDownloaded with tag 2 and modelName with tag 3. The later block creates
 * INSTANCE, the only object the private constructor allows.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ModelInfoEncoder implements ObjectEncoder {

	static final ModelInfoEncoder INSTANCE;
	private static final FieldDescriptor MODEL_TYPE;
	private static final FieldDescriptor IS_DOWNLOADED;
	private static final FieldDescriptor MODEL_NAME;

	private ModelInfoEncoder() {
	}

	static {
		// readValue and encoder are reused locals, but each field starts a new builder and
		// AtProtobuf, so tags never leak between descriptors.
		FieldDescriptor.Builder readValue = FieldDescriptor.builder("modelType");
		AtProtobuf encoder = new AtProtobuf();
		encoder.tag(1);
		MODEL_TYPE = readValue.withProperty(encoder.build()).build();
		readValue = FieldDescriptor.builder("isDownloaded");
		encoder = new AtProtobuf();
		encoder.tag(2);
		IS_DOWNLOADED = readValue.withProperty(encoder.build()).build();
		readValue = FieldDescriptor.builder("modelName");
		encoder = new AtProtobuf();
		encoder.tag(3);
		MODEL_NAME = readValue.withProperty(encoder.build()).build();
	}

	@Override
	public final void encode(Object value, Object encoder) {
		ModelInfo model = (ModelInfo)value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)encoder;
		// Always fails with a NullPointerException.
		throw null;
	}

	static {
		INSTANCE = new ModelInfoEncoder();
	}
}
