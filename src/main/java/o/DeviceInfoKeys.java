/*
 * Firebase protobuf ObjectEncoder singleton for DeviceInfoRecord values. It describes two fields,
 * "deviceInfos" with tag 1 and "errorInfo" with tag 2, both built once when the class is
 * initialized.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class DeviceInfoKeys implements ObjectEncoder {
    static final DeviceInfoKeys INSTANCE = new DeviceInfoKeys();
    private static final FieldDescriptor DEVICE_INFOS;
    private static final FieldDescriptor ERROR_INFO;

    static {
        // Each descriptor pairs a field name with an AtProtobuf tag, which becomes the field
        // number in the protobuf output.
        FieldDescriptor.Builder deviceInfosBuilder = FieldDescriptor.builder("deviceInfos");
        AtProtobuf deviceInfosTag = new AtProtobuf();
        deviceInfosTag.tag(1);
        DEVICE_INFOS = deviceInfosBuilder.withProperty(deviceInfosTag.build()).build();
        FieldDescriptor.Builder errorInfoBuilder = FieldDescriptor.builder("errorInfo");
        AtProtobuf errorInfoTag = new AtProtobuf();
        errorInfoTag.tag(2);
        ERROR_INFO = errorInfoBuilder.withProperty(errorInfoTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both arguments arrive untyped, so a wrong argument type fails here with a
        // ClassCastException.
        DeviceInfoRecord record = (DeviceInfoRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private DeviceInfoKeys() {
    }
}
