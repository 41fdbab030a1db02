package o;

import org.json.JSONObject;

/**
 * A server request received over MQTT: its JSON body (e.g. "_msgId", "respondTo").
 */
public final class IncomingMessage {
    public final JSONObject payload;

    public IncomingMessage(JSONObject payload) {
        this.payload = payload;
    }
}
