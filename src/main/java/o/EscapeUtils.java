package o;

final class EscapeUtils {
    static void prepare() {
    }

    /**
     * Appends c as a \\uXXXX escape with four lower-case hex digits.
     */
    static void appendUnicodeEscape(StringBuilder sb, char c) {
        sb.append("\\u").append(String.format("%04x", (int) c));
    }
}
