package o;

/** The text recognizer's script kinds, by the codes ScriptTypes maps. */
public enum ScriptKind {
    TYPE_UNKNOWN,
    LATIN,
    LATIN_AND_CHINESE,
    LATIN_AND_DEVANAGARI,
    LATIN_AND_JAPANESE,
    LATIN_AND_KOREAN,
    CREDIT_CARD,
    DOCUMENT,
}
