/*
 * Singleton setPressedItem whose two-argument method casts its inputs and then throws, with a
 * static descriptor built once at class load.
 */
package o;

final class getEpicenterBounds implements setPressedItem {
    /**
     * The only instance, since the constructor is private.
     */
    static final getEpicenterBounds onTransact = new getEpicenterBounds();
    private static final setSelectorEnabled asBinder;

    private getEpicenterBounds() {
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object value, Object target) {
        // The casts run first, so arguments of the wrong type raise ClassCastException before the
        // throw below.
        setWidthLimit limit = (setWidthLimit) value;
        hasFocus focus = (hasFocus) target;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // The static descriptor is named errorCode and is built from a setVerticalOffset set to 1
        // before the builder finishes.
        setSelectorEnabled.read builder = setSelectorEnabled.asBinder("errorCode");
        setVerticalOffset offset = new setVerticalOffset();
        offset.asBinder(1);
        asBinder = builder.read(offset.RemoteActionCompatParcelizer()).onTransact();
    }
}
