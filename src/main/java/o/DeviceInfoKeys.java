package o;

/**
 * Shared encoder; the private constructor keeps INSTANCE the only instance.
 */
final class DeviceInfoKeys implements FieldEncoder {
    static final DeviceInfoKeys INSTANCE = new DeviceInfoKeys();
    private static final FieldSpec DEVICE_INFOS;
    private static final FieldSpec ERROR_INFO;

    static {
        // deviceInfos takes tag 1 and errorInfo takes tag 2. A new field needs a tag not already
        // used here.
        FieldSpec.Builder deviceInfosBuilder = FieldSpec.builder("deviceInfos");
        TagBuilder deviceInfosTag = new TagBuilder();
        deviceInfosTag.setTag(1);
        DEVICE_INFOS = deviceInfosBuilder.with(deviceInfosTag.build()).build();
        FieldSpec.Builder errorInfoBuilder = FieldSpec.builder("errorInfo");
        TagBuilder errorInfoTag = new TagBuilder();
        errorInfoTag.setTag(2);
        ERROR_INFO = errorInfoBuilder.with(errorInfoTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        DeviceInfoRecord record = (DeviceInfoRecord) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    private DeviceInfoKeys() {
    }
}
