package common;

/** The extensions known while parsing; the default one is shared and empty. */
public final class ParserRegistry {
    private static final ParserRegistry DEFAULT = new ParserRegistry();

    public static ParserRegistry getDefault() {
        return DEFAULT;
    }
}
