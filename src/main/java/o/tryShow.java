/*
 * Singleton setPressedItem whose static initializer builds two setSelectorEnabled descriptors:
 * "detectorOptions" with tag 1 and "errorCode" with tag 2.
 */
package o;

final class tryShow implements setPressedItem {
    static final tryShow INSTANCE = new tryShow();
    private static final setSelectorEnabled detectorOptionsDescriptor;
    private static final setSelectorEnabled errorCodeDescriptor;

    static {
        // Both descriptors are built the same way: get a builder by name, give a new
        // setVerticalOffset its number, pass the result to the builder, and finish with
        // onTransact.
        setSelectorEnabled.read builder = setSelectorEnabled.asBinder("detectorOptions");
        setVerticalOffset tag = new setVerticalOffset();
        tag.asBinder(1);
        detectorOptionsDescriptor = builder.read(tag.RemoteActionCompatParcelizer()).onTransact();
        setSelectorEnabled.read builder2 = setSelectorEnabled.asBinder("errorCode");
        setVerticalOffset tag2 = new setVerticalOffset();
        tag2.asBinder(2);
        errorCodeDescriptor = builder2.read(tag2.RemoteActionCompatParcelizer()).onTransact();
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object value, Object context) {
        // The casts throw ClassCastException unless the arguments are an
        // ActionMenuPresenterPopupPresenterCallback and a hasFocus.
        ActionMenuPresenterPopupPresenterCallback item = (ActionMenuPresenterPopupPresenterCallback) value;
        hasFocus target = (hasFocus) context;
        throw null;
    }

    private tryShow() {
    }
}
