/*
 * Singleton implementing setPressedItem that holds one static setSelectorEnabled descriptor named
 * errorCode. It is built in the static initializer from a createEditText set to 1.
 */
package o;

final class reverse implements setPressedItem {
    private static final setSelectorEnabled asInterface;
    /**
     * Shared instance; the private constructor means it is the only instance.
     */
    static final reverse onTransact;

    private reverse() {
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object accountBillingInfoModel, Object hasfocus) {
        setAutoCancel cancel = (setAutoCancel) accountBillingInfoModel;
        hasFocus encoderContext = (hasFocus) hasfocus;
        throw null;
    }

    static {
        onTransact = new reverse();
        setSelectorEnabled.read errorCodeBuilder = setSelectorEnabled.asBinder("errorCode");
        final createEditText createeditText = new createEditText();
        createeditText.read(1);
        asInterface = errorCodeBuilder.read(createeditText.read()).onTransact();
    }
}
