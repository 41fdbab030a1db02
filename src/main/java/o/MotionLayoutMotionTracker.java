package o;

public class MotionLayoutMotionTracker extends StringsKtStringBuilder {
    /**
     * Returns null instead of throwing when the text does not match the pattern or fails to parse.
     */
    public static final Float asBinder(String str) {
        CLKey.read((Object) str, "");
        try {
            MotionLayoutModel motionLayoutModel = ScreenFloatValueRegEx.onTransact;
            CharSequence charSequence = str;
            CLKey.read(charSequence, "");
            // The pattern is checked first, so text that parseFloat would accept but the pattern
            // rejects still gives null.
            if (motionLayoutModel.RemoteActionCompatParcelizer.matcher(charSequence).matches()) {
                return Float.valueOf(Float.parseFloat(str));
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /**
     * Same rules as the Float variant, parsing as double.
     */
    public static final Double onTransact(String str) {
        CLKey.read((Object) str, "");
        try {
            MotionLayoutModel motionLayoutModel = ScreenFloatValueRegEx.onTransact;
            CharSequence charSequence = str;
            CLKey.read(charSequence, "");
            if (motionLayoutModel.RemoteActionCompatParcelizer.matcher(charSequence).matches()) {
                return Double.valueOf(Double.parseDouble(str));
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }
}
