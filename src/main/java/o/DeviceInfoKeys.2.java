/*
 * Describes the fields of a device-info record for a protobuf-style encoder. A static initializer
 * builds one FieldSpec per field, each named and tagged with a fixed field number. One shared
 * INSTANCE is exposed, and the private constructor keeps other code from creating more. encode
 * casts its arguments to DeviceInfo and EncoderContext and then throws NullPointerException
 * through throw null.
 */
package o;

final class DeviceInfoKeys implements ValueEncoder {
    private static final FieldSpec BRAND;
    private static final FieldSpec DEVICE;
    /**
     * INSTANCE is assigned before the static block runs, because static initializers execute in
     * textual order; this is harmless because the constructor reads none of the descriptors.
     */
    static final DeviceInfoKeys INSTANCE = new DeviceInfoKeys();
    private static final FieldSpec MANUFACTURER;
    private static final FieldSpec MODEL;
    private static final FieldSpec OS_BUILD;
    private static final FieldSpec PRODUCT;
    private static final FieldSpec SDK_VERSION;
    private static final FieldSpec SOC;
    private static final FieldSpec SOC_META_BUILD_ID;
    private static final FieldSpec HARDWARE;

    static {
        // Each descriptor is built in three steps: name the field, attach a ProtoTagBuilder tag,
        // then build. The tags run from 1 to 10 in this order, sdkVersion through socMetaBuildId,
        // and must stay unique within the record.
        FieldSpec.Builder builder = FieldSpec.builder("sdkVersion");
        ProtoTagBuilder tag = new ProtoTagBuilder();
        tag.tag(1);
        SDK_VERSION = builder.withProperty(tag.build()).build();
        builder = FieldSpec.builder("osBuild");
        tag = new ProtoTagBuilder();
        tag.tag(2);
        OS_BUILD = builder.withProperty(tag.build()).build();
        builder = FieldSpec.builder("brand");
        tag = new ProtoTagBuilder();
        tag.tag(3);
        BRAND = builder.withProperty(tag.build()).build();
        builder = FieldSpec.builder("device");
        tag = new ProtoTagBuilder();
        tag.tag(4);
        DEVICE = builder.withProperty(tag.build()).build();
        builder = FieldSpec.builder("hardware");
        tag = new ProtoTagBuilder();
        tag.tag(5);
        HARDWARE = builder.withProperty(tag.build()).build();
        builder = FieldSpec.builder("manufacturer");
        tag = new ProtoTagBuilder();
        tag.tag(6);
        MANUFACTURER = builder.withProperty(tag.build()).build();
        builder = FieldSpec.builder("model");
        tag = new ProtoTagBuilder();
        tag.tag(7);
        MODEL = builder.withProperty(tag.build()).build();
        builder = FieldSpec.builder("product");
        tag = new ProtoTagBuilder();
        tag.tag(8);
        PRODUCT = builder.withProperty(tag.build()).build();
        builder = FieldSpec.builder("soc");
        tag = new ProtoTagBuilder();
        tag.tag(9);
        SOC = builder.withProperty(tag.build()).build();
        builder = FieldSpec.builder("socMetaBuildId");
        tag = new ProtoTagBuilder();
        tag.tag(10);
        SOC_META_BUILD_ID = builder.withProperty(tag.build()).build();
    }

    private DeviceInfoKeys() {
    }

    // Not implemented; always throws.
    @Override
    public final void encode(Object obj, Object obj2) {
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
