package o;

import android.content.Context;

import org.json.JSONException;

import app.MqttManager;

/**
 * Answers the server requests that arrive on its request topic.
 */
public interface RequestHandler {
    void handle(Context context, MqttManager session, IncomingMessage message) throws JSONException;

    String getRequestTopic();
}
