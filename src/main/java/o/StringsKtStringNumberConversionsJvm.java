/*
 * Parses strings into Float or Double, returning null instead of throwing.
 */
package o;

public class StringsKtStringNumberConversionsJvm extends StringsKtStringBuilder {
    public static final Float asBinder(String str) {
        KotlinIntrinsics.read((Object) str, "");
        try {
            // The text is parsed only when it fully matches the ScreenFloatValueRegEx pattern; a
            // NumberFormatException from the parse still becomes null.
            CompiledRegex motionLayoutModel = ScreenFloatValueRegEx.value;
            CharSequence charSequence = str;
            KotlinIntrinsics.read(charSequence, "");
            if (motionLayoutModel.nativePattern.matcher(charSequence).matches()) {
                return Float.valueOf(Float.parseFloat(str));
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    public static final Double onTransact(String str) {
        KotlinIntrinsics.read((Object) str, "");
        try {
            // This is the Double counterpart of the check above: full match first, parse second,
            // and null on no match or parse failure.
            CompiledRegex motionLayoutModel = ScreenFloatValueRegEx.value;
            CharSequence charSequence = str;
            KotlinIntrinsics.read(charSequence, "");
            if (motionLayoutModel.nativePattern.matcher(charSequence).matches()) {
                return Double.valueOf(Double.parseDouble(str));
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }
}
