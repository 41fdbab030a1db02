package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ResultMessageEncoder implements ObjectEncoder {
    /**
     * Stateless shared instance; the constructor is private.
     */
    static final ResultMessageEncoder INSTANCE = new ResultMessageEncoder();

    private static final FieldDescriptor RESULT;

    private static final FieldDescriptor OK;

    static {
        // Field "result" gets tag 1 and "ok" gets tag 2. Changing either tag changes how the
        // fields are identified when encoded.
        FieldDescriptor.Builder resultBuilder = FieldDescriptor.builder("result");
        AtProtobuf resultTag = new AtProtobuf();
        resultTag.tag(1);
        RESULT = resultBuilder.withProperty(resultTag.build()).build();
        FieldDescriptor.Builder okBuilder = FieldDescriptor.builder("ok");
        AtProtobuf okTag = new AtProtobuf();
        okTag.tag(2);
        OK = okBuilder.withProperty(okTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object target) {
        ResultMessage message = (ResultMessage) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }

    private ResultMessageEncoder() {}
}
