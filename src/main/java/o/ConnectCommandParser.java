package o;

import org.json.JSONObject;

/**
 * Parse input
 *
 * "{"_fn":"connectTo","payload":{"serverIP":"192.168.1.14","port":"4560"}}"
 * or CONNECT TO - [8-character code]
 */
public final class ConnectCommandParser {
    public enum Target {
        tcp, bluetooth, unknown
    }

    /**
     * Command to parse
     * @param content containing "CONNECT TO - code" or json connection information
     */
    public static Target parse(final String content) {
        // JSON is tried first, so a valid connectTo JSON counts as tcp even if it also holds the
        // text form.
        if (isConnectTo(content))
            return Target.tcp;

        return ((extractCode(content) != null) ? Target.bluetooth : Target.unknown);
    }

    private static boolean isConnectTo(final String cmd) {
        // Any parse failure, missing key or wrong type falls through to false instead of throwing.
        try {
            final JSONObject json = new JSONObject(cmd);
            final String fn = json.getString("_fn");
            final boolean ret = "connectTo".contentEquals(fn);
            if (ret) {
                final JSONObject payload = json.getJSONObject("payload");
                final String serverIp = payload.getString("serverIP");
                final String port = payload.getString("port");
                if (HexStrings.isNullOrEmpty(serverIp) || HexStrings.isNullOrEmpty(port))
                    return false;

                return true;
            }
        }
        catch (Exception e) {
        }

        return false;
    }

    public static String extractCode(final String content) {
        // The match is case-sensitive, so lowercase marker text is not found. Content must not be
        // null.
        final int connectTo = content.indexOf("CONNECT TO - ".toUpperCase());
        if (connectTo == -1)
            return null;

        final String code = content.substring(connectTo + "CONNECT TO - ".length());
        if (code.length() < 8)
            return null;

        // Keeps the eight characters after the marker, trimmed, then appends the suffix. E.g.
        // "CONNECT TO - AB12CD34xyz" gives "AB12CD34" plus DeviceCodes.SUFFIX.
        return code.substring(0, 8).trim() + common.Identifiers.ID_SUFFIX;
    }
}
