/*
 * Turns an incoming message on the picture request topic into a workflow broadcast asking for a
 * take-picture step, copying the reply routing fields and every entry of the nested payload object
 * as string extras.
 */
package o;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.IntentHelper;
import app.MqttManager;

public final class PictureActionHandler implements RequestHandler {
    @Override
    public final void handle(Context context, MqttManager requestContext, IncomingMessage message) throws JSONException {
        Intent intent = new Intent("com.taltelor.evolve.WORKFLOW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("EXTENSION", "TAKEPICTURE");
        // respondTo, _msgId, _ts and payload must all be present, or getString/getJSONObject
        // throws JSONException before anything is broadcast.
        intent.putExtra("EVENTNAME", message.payload.getString("respondTo"));
        intent.putExtra("_msgId", message.payload.getString("_msgId"));
        intent.putExtra("_ts", message.payload.getString("_ts"));
        JSONObject payload = message.payload.getJSONObject("payload");
        // Each nested value is read with getString and stored as a string extra under its own key.
        for (Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
            String next = keys.next();
            intent.putExtra(next, payload.getString(next));
        }
        IntentHelper.prepare(intent);
        context.sendBroadcast(intent);
    }

    @Override
    public final String getRequestTopic() {
        return "com.taltelor.evolve.picture";
    }
}
