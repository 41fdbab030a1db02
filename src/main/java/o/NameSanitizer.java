package o;

public final class NameSanitizer {
    private static final kotlin.text.Regex NON_LETTER_OR_DIGIT;

    static {
        new NameSanitizer();
        NON_LETTER_OR_DIGIT = new kotlin.text.Regex("[^\\p{L}\\p{Digit}]");
    }

    private NameSanitizer() {
    }

    // Replaces every character that is not a letter or digit with an underscore
    public static final String sanitize(String str) {
        RuntimeChecks.checkParameterNotNull((Object) str, "");
        // \p{L} keeps letters from any script. For example, "a-b c" becomes "a_b_c".
        return NON_LETTER_OR_DIGIT.replace((CharSequence) str, "_");
    }
}
