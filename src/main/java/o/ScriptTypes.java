/*
 * Maps integer codes to script kinds: 1 is LATIN, 2 through 5 pair Latin with another script, 6
 * and 7 are credit card and document, and any other code, including 0, gives TYPE_UNKNOWN.
 */
package o;

public final class ScriptTypes {
    public static ScriptKind fromCode(int code) {
        switch (code) {
            case 1:
                return ScriptKind.LATIN;
            case 2:
                return ScriptKind.LATIN_AND_CHINESE;
            case 3:
                return ScriptKind.LATIN_AND_DEVANAGARI;
            case 4:
                return ScriptKind.LATIN_AND_JAPANESE;
            case 5:
                return ScriptKind.LATIN_AND_KOREAN;
            case 6:
                return ScriptKind.CREDIT_CARD;
            case 7:
                return ScriptKind.DOCUMENT;
            default:
                return ScriptKind.TYPE_UNKNOWN;
        }
    }
}
