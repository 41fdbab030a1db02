/*
 * Parses a decimal int, returning defaultValue for null, empty, out-of-range or non-numeric text.
 */
package o;

public final class IntParser {
    public static int parse(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
