/*
 * Singleton setPressedItem whose static initializer builds a descriptor named modelLanguage.
 * encode casts its arguments to getActionModeWrapper and hasFocus.
 */
package o;

final class setCurrentIndex implements setPressedItem {
    static final setCurrentIndex INSTANCE = new setCurrentIndex();
    private static final setSelectorEnabled modelLanguage;

    static {
        setSelectorEnabled.Builder builder = setSelectorEnabled.builder("modelLanguage");
        createEditText property = new createEditText();
        // Tag 1 is set on the property before it is built into the descriptor.
        property.tag(1);
        modelLanguage = builder.withProperty(property.build()).build();
    }

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    private setCurrentIndex() {
    }

    @Override // o.setPressedItem
    public final void encode(Object obj, Object obj2) {
        getActionModeWrapper wrapper = (getActionModeWrapper) obj;
        hasFocus focus = (hasFocus) obj2;
        throw null;
    }
}
