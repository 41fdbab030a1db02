/*
 * Replaces a $MAC(separator) placeholder with a colon-separated MAC address rewritten for the
 * given separator. The result is empty when the value is null, empty or all zeros.
 */
package o;

public final class MacAddressFormatter extends RegexPlaceholderReplacer {

    @Override
    protected final String replacement(String fieldId, Object fieldValue) {
        if (HexStrings.isNullOrEmpty((String) fieldValue)) {
            return "";
        }

        String mac_id = fieldValue.toString();

        if ("00:00:00:00:00:00".contentEquals(mac_id)) {
            return "";
        }

        // fieldId has the form $MAC(separator)
        String separator = fieldId.replace("$MAC(", "").replace(")", "").trim();
        // A colon separator is cleared, so the parts are joined with nothing between them, as is
        // an empty separator: $MAC(:) on 01:02:03:04:05:06 gives 010203040506, while $MAC(-) gives
        // 01-02-03-04-05-06.
        if (":".contentEquals(separator)) {
            separator = "";
        }
        if (separator.length() > 0) {
            mac_id = mac_id.replace(":", separator);
        } else {
            String[] mac_id_parts = mac_id.split(":");
            // A value that does not split into exactly six parts is returned unchanged.
            if (mac_id_parts.length == 6) {
                mac_id = "";
                for (int x = 0; x < mac_id_parts.length; x++) {
                    mac_id += mac_id_parts[x];
                }
            }
        }

        return mac_id;
    }
}
