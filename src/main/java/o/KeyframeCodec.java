/*
 * Singleton setPressedItem whose static initializer builds two setSelectorEnabled descriptors, one
 * per field name, each from an asBinder builder and a createEditText wrapper given a number.
 */
package o;

final class KeyframeCodec implements setPressedItem {
    static final KeyframeCodec INSTANCE;

    private static final setSelectorEnabled INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;

    private static final setSelectorEnabled IMAGE_INFO_DESCRIPTOR;

    static {
        KeyframeCodec keyframeCodec = new KeyframeCodec();
        INSTANCE = keyframeCodec;
        // inferenceCommonLogEvent gets number 1 and imageInfo gets number 2, each passed through
        // wrapper.read into the builder before onTransact finishes the descriptor.
        setSelectorEnabled.read readerBuilder = setSelectorEnabled.asBinder("inferenceCommonLogEvent");
        createEditText wrapper = new createEditText();
        wrapper.read(1);
        INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR = readerBuilder.read(wrapper.read()).onTransact();
        setSelectorEnabled.read readerBuilder2 = setSelectorEnabled.asBinder("imageInfo");
        createEditText wrapper2 = new createEditText();
        wrapper2.read(2);
        IMAGE_INFO_DESCRIPTOR = readerBuilder2.read(wrapper2.read()).onTransact();
    }

    private KeyframeCodec() {
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object obj, Object obj2) {
        getStateListState state = (getStateListState) obj;
        hasFocus focus = (hasFocus) obj2;
        throw null;
    }
}
