package o;

import org.json.JSONException;
import org.json.JSONObject;

final class MessageParser {
    public MessageParser() {
    }

    public enum MessageType {
        BULK,
        SCAN,
        INFO,
        CONTROL,
        UNKNOWN
    }

    /**
     * Classifies by prefix; anything without one of the four prefixes is UNKNOWN. A null message
     * throws.
     */
    public static MessageType messageType(String message) {
        if (message.startsWith("[info] -- ")) {
            return MessageType.INFO;
        } else if (message.startsWith("[control] -- ")) {
            return MessageType.CONTROL;
        } else if (message.startsWith("[bulk] -- ")) {
            return MessageType.BULK;
        } else if (message.startsWith("[scan] -- ")) {
            return MessageType.SCAN;
        } else {
            return MessageType.UNKNOWN;
        }
    }

    /**
     * Returns the JSON after the scan prefix. It returns null when the message is not a scan
     * message or the rest is not valid JSON; the second case is logged.
     */
    public static JSONObject parseScanMessage(String message) {
        if (MessageParser.messageType(message) == MessageType.SCAN) {
            String strippedMessage = message.substring("[scan] -- ".length());
            try {
                return new JSONObject(strippedMessage);
            } catch (JSONException e) {
                String msg = ".getScanMessageJson JSONException for " + strippedMessage;
                Logger.warn(msg);
            }
        }
        return null;
    }
}
