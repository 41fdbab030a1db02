/*
 * Singleton setPressedItem whose static initializer builds a descriptor named format. encode casts
 * its arguments to ActivityChooserView5 and hasFocus.
 */
package o;

final class setCurrentMenuInfo implements setPressedItem {
    static final setCurrentMenuInfo INSTANCE = new setCurrentMenuInfo();
    private static final setSelectorEnabled format;

    static {
        setSelectorEnabled.Builder builder = setSelectorEnabled.builder("format");
        setVerticalOffset property = new setVerticalOffset();
        // Tag 1 is set on the property before it is built into the descriptor.
        property.tag(1);
        format = builder.withProperty(property.build()).build();
    }

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    private setCurrentMenuInfo() {
    }

    @Override // o.setPressedItem
    public final void encode(Object obj, Object obj2) {
        ActivityChooserView5 view = (ActivityChooserView5) obj;
        hasFocus focus = (hasFocus) obj2;
        throw null;
    }
}
