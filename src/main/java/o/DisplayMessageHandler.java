package o;

import android.content.Context;
import android.content.Intent;

/**
 * Turns a display message into a broadcast intent. The payload member must be a JSON object.
 */
public final class DisplayMessageHandler implements MessageHandler
{
    @Override
    public final void handle(final Context context, final MessageOrigin origin, final JsonObjectNode message) {
        final Intent intent = new Intent("com.example.terminal.DISPLAY");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("DEVICES", "HOST_DEVICE");
        intent.putExtra("LAYOUT", "LAYOUT1");
        // The title falls back to "IQ Message" when the payload has no caption.
        final JsonNode caption = ((JsonObjectNode)message.members.get("payload")).members.get("caption");
        String s;
        if (caption != null) {
            s = caption.getAsString();
        }
        else {
            s = "IQ Message";
        }
        intent.putExtra("TITLE", s);
        final JsonNode buttonText = ((JsonObjectNode)message.members.get("payload")).members.get("buttonText");
        if (buttonText != null) {
            intent.putExtra("BUTTONTEXT", buttonText.getAsString());
        }
        final JsonNode fullScreen = ((JsonObjectNode)message.members.get("payload")).members.get("fullScreen");
        if (fullScreen != null) {
            intent.putExtra("FULLSCREEN", fullScreen.getAsString());
        }
        // The message, respondTo, _msgId and _ts members are required. If one is missing,
        // getAsString is called on null and throws.
        intent.putExtra("TEXT", ((JsonObjectNode)message.members.get("payload")).members.get("message").getAsString());
        intent.putExtra("EVENTNAME", message.members.get("respondTo").getAsString());
        intent.putExtra("_msgId", message.members.get("_msgId").getAsString());
        intent.putExtra("_ts", message.members.get("_ts").getAsString());
        // Every payload member is also copied under its own name after the fixed extras. A key
        // equal to one of those extras replaces it.
        for (final String key : ((JsonObjectNode)message.members.get("payload")).members.keySet()) {
            intent.putExtra(key, ((JsonObjectNode)message.members.get("payload")).members.get(key).getAsString());
        }
        // The intent is prepared before it is sent.
        BroadcastSupport.prepare(intent);
        context.sendBroadcast(intent);
    }
    
    @Override
    public final String getMessageType() {
        return "com.example.terminal.displaymessage";
    }
}
