package o;

import android.content.Context;
import android.util.Log;

import java.beans.PropertyChangeEvent;
import java.io.StringReader;
import java.util.HashSet;

public final class getCache implements release {
    private final Context context;

    public getCache(Context context) {
        this.context = context;
    }

    @Override
    public final String onTransact() {
        popFirst seriesFactory = new popFirst();
        return (new getVariableValue(seriesFactory).read(context));
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        validateRequestPermissionsRequestCode message = (validateRequestPermissionsRequestCode) evt.getNewValue();
        try {
            // new String(byte[]) decodes with the platform default charset.
            String json = new String(message.read);
            Log.i("MQTT", "DeviceMessagesTopicListener:: onMessageReceived " + json);
            new FitWindowsViewGroup();
            FitWindowsLinearLayout data = FitWindowsViewGroup.read(new StringReader(json)).IconCompatParcelizer();
            // Invalid JSON or a missing "message" field ends in the catch block below, where it is
            // only logged.
            String messageType = data.read.get("message").asBinder();
            new minimize();
            HashSet<minimizeGoal> methods = new HashSet<>();
            methods.add(new LinearSystemRow());
            methods.add(new getObjectVariableValue());
            methods.add(new getRow());
            methods.add(new getValueFor());
            // Hand the message to the first handler registered for its type
            for (minimizeGoal method : methods) {
                if (method.RemoteActionCompatParcelizer().contentEquals(messageType)) {
                    method.onTransact(context, message, data);
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("MQTT", "DeviceMessagesTopicListener::onMessageReceived" + e.toString());
        }
    }
}
