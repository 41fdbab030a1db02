/*
 * Fallback encoder whose single shared instance rejects every value by throwing.
 */
package o;

public final class NoEncoder implements setPressedItem {
    public static final NoEncoder INSTANCE = new NoEncoder();

    @Override
    public final void encode(final Object value, final Object context) {
        final hasFocus focus = (hasFocus) context;
        int spinnerState = createSpinner.asInterface;
        // The message names the value's canonical class; a null value throws NullPointerException
        // here instead.
        throw new superSetSelectedChildViewEnabled("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
    }

    private NoEncoder() {
    }
}
