/*
 * Singleton setPressedItem holding two setSelectorEnabled field descriptors, "eventType" and
 * "errorCode". Each is built once in the static initializer from its name and a createEditText
 * numbered 1 or 2.
 */
package o;

final class EventFieldDescriptors implements setPressedItem
{
    static final EventFieldDescriptors INSTANCE = new EventFieldDescriptors();
    private static final setSelectorEnabled ERROR_CODE;
    private static final setSelectorEnabled EVENT_TYPE;
    
    static {
        // Each descriptor goes through the same chain: a builder from the name, a createEditText
        // given its number, attached with read, then finished with onTransact.
        final setSelectorEnabled.read read = setSelectorEnabled.asBinder("eventType");
        final createEditText createEditText = new createEditText();
        createEditText.read(1);
        EVENT_TYPE = read.read(createEditText.read()).onTransact();
        final setSelectorEnabled.read read2 = setSelectorEnabled.asBinder("errorCode");
        final createEditText createEditText2 = new createEditText();
        createEditText2.read(2);
        ERROR_CODE = read2.read(createEditText2.read()).onTransact();
    }
    
    private EventFieldDescriptors() {
    }
    
    @Override
    public final void RemoteActionCompatParcelizer(final Object o, final Object o2) {
        final DrawerArrowDrawableArrowDirection drawerArrowDrawableArrowDirection = (DrawerArrowDrawableArrowDirection)o;
        final hasFocus focus = (hasFocus)o2;
        throw null;
    }
}
