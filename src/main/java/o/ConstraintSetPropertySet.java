/*
 * Holds two helpers: one builds a getKnownIds from a builder's fields, the other scans a string
 * for the first of several delimiter characters.
 */
package o;

public final class ConstraintSetPropertySet {
    /**
     * Only some builder fields are copied. The fourth argument is always -1 and the last null.
     */
    public static final getKnownIds build(getKnownIds.asBinder builder) {
        KotlinIntrinsics.read(builder, "");
        boolean firstFlag = builder.read;
        boolean secondFlag = builder.onConnected;
        int firstValue = builder.asBinder;
        int secondValue = builder.RemoteActionCompatParcelizer;
        int thirdValue = builder.onTransact;
        boolean thirdFlag = builder.onConnectionFailed;
        boolean fourthFlag = builder.write;
        boolean fifthFlag = builder.asInterface;
        return new getKnownIds(firstFlag, secondFlag, firstValue, -1, false, false, false, secondValue, thirdValue, thirdFlag, fourthFlag, fifthFlag, null);
    }

    /**
     * Returns the first index at or after start whose character appears in delimiters, or
     * input.length() when none does or start is past the end; for example ("a=b;c", ";=", 0) gives
     * 1.
     */
    public static final int indexOfAnyOf(String input, String delimiters, int start) {
        int length = input.length();
        for (int index = start; index < length; index++) {
            char charAt = input.charAt(index);
            KotlinIntrinsics.read((Object) delimiters, "");
            if (getWidget.onTransact((CharSequence) delimiters, charAt, 0, false) >= 0) {
                return index;
            }
        }
        return input.length();
    }
}
