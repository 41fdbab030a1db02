package o;

/** Reads the flag value that o.MenuInfoHelper parses; the value read is always the empty string. */
final class FlagReader {
    static String readValue() {
        return "";
    }
}
