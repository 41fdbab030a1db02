/*
 * Singleton setPressedItem; the private constructor leaves INSTANCE as the only instance. Its
 * static block builds four setSelectorEnabled values named name, type, version and featureLevel.
 * Each one gets a setVerticalOffset with its own number from 1 to 4.
 */
package o;

final class onPrepareSubMenu implements setPressedItem {
    private static final setSelectorEnabled NAME;
    static final onPrepareSubMenu INSTANCE = new onPrepareSubMenu();
    private static final setSelectorEnabled FEATURE_LEVEL;
    private static final setSelectorEnabled TYPE;
    private static final setSelectorEnabled VERSION;

    static {
        // Every field follows the same sequence: start a builder from the name, create a
        // setVerticalOffset, give it its number with asBinder, attach it through read, and finish
        // with onTransact.
        setSelectorEnabled.read builder = setSelectorEnabled.asBinder("name");
        setVerticalOffset tag = new setVerticalOffset();
        tag.asBinder(1);
        NAME = builder.read(tag.RemoteActionCompatParcelizer()).onTransact();
        setSelectorEnabled.read builder2 = setSelectorEnabled.asBinder("type");
        setVerticalOffset tag2 = new setVerticalOffset();
        tag2.asBinder(2);
        TYPE = builder2.read(tag2.RemoteActionCompatParcelizer()).onTransact();
        setSelectorEnabled.read builder3 = setSelectorEnabled.asBinder("version");
        setVerticalOffset tag3 = new setVerticalOffset();
        tag3.asBinder(3);
        VERSION = builder3.read(tag3.RemoteActionCompatParcelizer()).onTransact();
        setSelectorEnabled.read builder4 = setSelectorEnabled.asBinder("featureLevel");
        setVerticalOffset tag4 = new setVerticalOffset();
        tag4.asBinder(4);
        FEATURE_LEVEL = builder4.read(tag4.RemoteActionCompatParcelizer()).onTransact();
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object obj, Object obj2) {
        setDefaultActionButtonContentDescription description = (setDefaultActionButtonContentDescription) obj;
        hasFocus focus = (hasFocus) obj2;
        throw null;
    }

    private onPrepareSubMenu() {
    }
}
