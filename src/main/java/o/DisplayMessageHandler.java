/*
 * Turns an incoming display-message request into a broadcast Intent. The Intent carries fixed
 * device and layout extras, optional caption, button text and full-screen values from the inner
 * payload object, and the required message text, response event name, message id and timestamp.
 * Every member of the inner payload is then copied in as a string extra.
 */
package o;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;

import java.util.Iterator;

import app.IntentHelper;
import app.MqttManager;

public final class DisplayMessageHandler implements RequestHandler
{
    @Override
    public final void handle(final Context context, final MqttManager origin, final IncomingMessage message) throws JSONException {
        final Intent intent = new Intent("com.taltelor.evolve.DISPLAY");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("DEVICES", "HOST_DEVICE");
        intent.putExtra("LAYOUT", "LAYOUT1");
        final Object caption = message.payload.getJSONObject("payload").opt("caption");
        String s;
        // opt returns null for a missing caption, which gives the default title.
        if (caption != null) {
            s = caption.toString();
        }
        else {
            s = "IQ Message";
        }
        intent.putExtra("TITLE", s);
        final Object buttonText = message.payload.getJSONObject("payload").opt("buttonText");
        if (buttonText != null) {
            intent.putExtra("BUTTONTEXT", buttonText.toString());
        }
        final Object fullScreen = message.payload.getJSONObject("payload").opt("fullScreen");
        if (fullScreen != null) {
            intent.putExtra("FULLSCREEN", fullScreen.toString());
        }
        // The message, respondTo, _msgId and _ts members are required. If one is missing,
        // getString throws.
        intent.putExtra("TEXT", message.payload.getJSONObject("payload").getString("message"));
        intent.putExtra("EVENTNAME", message.payload.getString("respondTo"));
        intent.putExtra("_msgId", message.payload.getString("_msgId"));
        intent.putExtra("_ts", message.payload.getString("_ts"));
        // This copy runs after the named extras, so a payload member whose key equals one of them,
        // such as TITLE, replaces that extra.
        for (final Iterator<String> keys = message.payload.getJSONObject("payload").keys(); keys.hasNext(); ) {
            final String key = keys.next();
            intent.putExtra(key, message.payload.getJSONObject("payload").getString(key));
        }
        IntentHelper.prepare(intent);
        context.sendBroadcast(intent);
    }
    
    @Override
    public final String getRequestTopic() {
        return "com.example.terminal.displaymessage";
    }
}
