/*
 * Singleton setPressedItem whose static initializer builds three setSelectorEnabled descriptors,
 * one per field name. Each is built from a builder named by asBinder and a createEditText wrapper
 * given a distinct number. INSTANCE is assigned before the descriptors are built.
 */
package o;

final class ChildElementCodec implements setPressedItem {

    private static final setSelectorEnabled ERROR_CODE_DESCRIPTOR;
    static final ChildElementCodec INSTANCE;

    private static final setSelectorEnabled DETECTOR_OPTIONS_DESCRIPTOR;

    private static final setSelectorEnabled EVENT_TYPE_DESCRIPTOR;

    static {
        ChildElementCodec childElementCodec = new ChildElementCodec();
        INSTANCE = childElementCodec;
        // Field numbers run 1, 2, 3 for detectorOptions, eventType and errorCode; each value goes
        // to wrapper.read and then into the builder before onTransact finishes it.
        setSelectorEnabled.read readerBuilder = setSelectorEnabled.asBinder("detectorOptions");
        createEditText wrapper = new createEditText();
        wrapper.read(1);
        DETECTOR_OPTIONS_DESCRIPTOR = readerBuilder.read(wrapper.read()).onTransact();
        setSelectorEnabled.read readerBuilder2 = setSelectorEnabled.asBinder("eventType");
        createEditText wrapper2 = new createEditText();
        wrapper2.read(2);
        EVENT_TYPE_DESCRIPTOR = readerBuilder2.read(wrapper2.read()).onTransact();
        setSelectorEnabled.read readerBuilder3 = setSelectorEnabled.asBinder("errorCode");
        createEditText wrapper3 = new createEditText();
        wrapper3.read(3);
        ERROR_CODE_DESCRIPTOR = readerBuilder3.read(wrapper3.read()).onTransact();
    }

    private ChildElementCodec() {
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object obj, Object obj2) {
        getArrowShaftLength length = (getArrowShaftLength) obj;
        hasFocus focus = (hasFocus) obj2;
        throw null;
    }
}
