/*
 * Singleton setPressedItem whose static initializer builds a single setSelectorEnabled descriptor
 * named "errorCode", with a createEditText tag given the value 1.
 */
package o;

final class transitionHasReversibleFlag implements setPressedItem {
    static final transitionHasReversibleFlag INSTANCE = new transitionHasReversibleFlag();
    private static final setSelectorEnabled descriptor;

    static {
        setSelectorEnabled.read builder = setSelectorEnabled.asBinder("errorCode");
        createEditText tag = new createEditText();
        tag.read(1);
        descriptor = builder.read(tag.read()).onTransact();
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object value, Object context) {
        // Both casts throw ClassCastException if the arguments are not a getStateSet and a
        // hasFocus.
        getStateSet item = (getStateSet) value;
        hasFocus target = (hasFocus) context;
        throw null;
    }

    private transitionHasReversibleFlag() {
    }
}
