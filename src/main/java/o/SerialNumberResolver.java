/*
 * Resolves a $Serial(n) placeholder by cutting the value's string form to its first n characters;
 * for example, $Serial(4) with ABCDEFG gives ABCD.
 */
package o;

public final class SerialNumberResolver extends ValueResolver {

    @Override
    protected final String resolve(String placeholder, Object value) {
        String strValue = value.toString();
        String withoutPrefix = placeholder.replace("$Serial(", "");
        String name = withoutPrefix.replace(")", "");
        // A non-numeric n, or an n longer than the value, throws and is logged, and the value is
        // returned whole. An empty, zero or negative n also leaves the value whole, with nothing
        // logged.
        if (name.length() > 0) {
            try {
                int maxLength = Integer.parseInt(name);
                if (maxLength > 0) {
                    strValue = strValue.substring(0, maxLength);
                }
            } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                Logger.error("SerialNumberResolver  ", e);
            }
        }

        return strValue;
    }
}
