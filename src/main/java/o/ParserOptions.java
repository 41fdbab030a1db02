package o;

/**
 * Settings for parsing "key=value" lines; defaults() gives the shared default set.
 */
final class ParserOptions {
    private static final ParserOptions DEFAULTS = new ParserOptions();
    boolean allowMissingSeparator;
    boolean convertText = true;
    boolean lowerCaseKeys;

    static ParserOptions defaults() {
        return DEFAULTS;
    }
}
