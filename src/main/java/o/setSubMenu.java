/*
 * A setPressedItem singleton that prepares two static descriptors, scoreType and score. Each is
 * built from a setSelectorEnabled builder named after the field and a setVerticalOffset given 1 or
 * 2 through asBinder.
 */
package o;

final class setSubMenu implements setPressedItem {
    static final setSubMenu INSTANCE = new setSubMenu();
    private static final setSelectorEnabled scoreType;
    private static final setSelectorEnabled score;

    static {
        // Static initializers run in text order, so INSTANCE exists before these descriptors are
        // assigned. The empty constructor does not read them.
        setSelectorEnabled.read scoreTypeBuilder = setSelectorEnabled.asBinder("scoreType");
        setVerticalOffset scoreTypeOffset = new setVerticalOffset();
        scoreTypeOffset.asBinder(1);
        scoreType = scoreTypeBuilder.read(scoreTypeOffset.RemoteActionCompatParcelizer()).onTransact();
        setSelectorEnabled.read scoreBuilder = setSelectorEnabled.asBinder("score");
        setVerticalOffset scoreOffset = new setVerticalOffset();
        scoreOffset.asBinder(2);
        score = scoreBuilder.read(scoreOffset.RemoteActionCompatParcelizer()).onTransact();
    }

    private setSubMenu() {
    }

    @Override // o.setPressedItem
    public final void RemoteActionCompatParcelizer(Object obj, Object obj2) {
        setHasNonEmbeddedTabs tabs = (setHasNonEmbeddedTabs) obj;
        hasFocus focus = (hasFocus) obj2;
        throw null;
    }
}
