/*
 * Singleton implementing setPressedItem that carries four static setSelectorEnabled descriptors
 * named durationMs, detectorOptions, eventType and errorCode. The static initializer creates the
 * instance and builds each descriptor the same way: it gets a builder from the name, sets a number
 * on a new setVerticalOffset, passes that to the builder and finishes it.
 */
package o;

final class restorePresenterStates implements setPressedItem {
    private static final setSelectorEnabled durationMs;
    private static final setSelectorEnabled detectorOptions;
    private static final setSelectorEnabled eventType;
    private static final setSelectorEnabled errorCode;
    /**
     * Shared instance, created first in the static initializer.
     */
    static final restorePresenterStates read;

    /**
     * Private constructor, so only the static initializer can create the shared instance.
     */
    private restorePresenterStates() {
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object accountBillingInfoModel, Object hasfocus) {
        ActionBarContainerApi21Impl actionBarContainerApi21Impl = (ActionBarContainerApi21Impl) accountBillingInfoModel;
        hasFocus encoderContext = (hasFocus) hasfocus;
        throw null;
    }

    static {
        read = new restorePresenterStates();
        setSelectorEnabled.read durationMsBuilder = setSelectorEnabled.asBinder("durationMs");
        final setVerticalOffset asBinder = new setVerticalOffset();
        // The four descriptors receive 1 through 4 in declaration order, so each one gets its own
        // number.
        asBinder.asBinder(1);
        // The builder takes the result of setVerticalOffset's RemoteActionCompatParcelizer, and
        // onTransact produces the stored descriptor.
        durationMs = durationMsBuilder.read(asBinder.RemoteActionCompatParcelizer()).onTransact();
        setSelectorEnabled.read detectorOptionsBuilder = setSelectorEnabled.asBinder("detectorOptions");
        setVerticalOffset offset = new setVerticalOffset();
        offset.asBinder(2);
        detectorOptions = detectorOptionsBuilder.read(offset.RemoteActionCompatParcelizer()).onTransact();
        setSelectorEnabled.read eventTypeBuilder = setSelectorEnabled.asBinder("eventType");
        setVerticalOffset offset2 = new setVerticalOffset();
        offset2.asBinder(3);
        eventType = eventTypeBuilder.read(offset2.RemoteActionCompatParcelizer()).onTransact();
        setSelectorEnabled.read errorCodeBuilder = setSelectorEnabled.asBinder("errorCode");
        setVerticalOffset offset3 = new setVerticalOffset();
        offset3.asBinder(4);
        errorCode = errorCodeBuilder.read(offset3.RemoteActionCompatParcelizer()).onTransact();
    }
}
