package o;

import android.content.Context;
import android.util.Log;

import java.beans.PropertyChangeEvent;
import java.util.HashSet;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

import app.MqttManager;

public final class DeviceMessagesMqttListener implements NamedListener {
    private final Context context;

    public DeviceMessagesMqttListener(Context context) {
        this.context = context;
    }

    @Override
    public final String getName() {
        SharedPrefsStore seriesFactory = new SharedPrefsStore();
        return (new MqttSettings(seriesFactory).getTopic(context));
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        MqttMessage message = (MqttMessage) evt.getNewValue();
        try {
            // new String(byte[]) decodes with the platform default charset.
            String json = new String(message.getPayload());
            Log.i("MQTT", "DeviceMessagesTopicListener:: onMessageReceived " + json);
            JSONObject data = new JSONObject(json);
            // Invalid JSON or a missing "message" field ends in the catch block below, where it is
            // only logged.
            String messageType = data.getString("message");
            HashSet<RequestHandler> methods = new HashSet<>();
            methods.add(new DeviceInfoRequestHandler());
            methods.add(new PictureActionHandler());
            methods.add(new DisplayMessageHandler());
            // Hand the message to the first handler registered for its type
            for (RequestHandler method : methods) {
                if (method.getRequestTopic().contentEquals(messageType)) {
                    method.handle(context, MqttManager.getInstance(), new IncomingMessage(data));
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("MQTT", "DeviceMessagesTopicListener::onMessageReceived" + e.toString());
        }
    }
}
