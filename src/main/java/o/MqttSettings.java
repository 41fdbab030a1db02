/*
 * Reads MQTT connection settings from a preference store under fixed keys. Any failure while
 * reading is swallowed, so callers get an empty string, or false for the secure flag, instead of
 * an exception.
 */
package o;

import android.content.Context;

/**
 * MQTT utility methods to read stored properties.
 **/
public final class MqttSettings {

    final PreferenceStore store;

    public MqttSettings(PreferenceStore store) {
        this.store = store;
    }

    /**
     * The store's read error is ignored and an empty string is returned.
     */
    public final String getUser(Context context) {
        try {
            return store.getString(context, "mqtt_user");
        } catch (Exception e) {
        }
        return "";
    }

    public final String getPassword(Context context) {
        try {
            return store.getString(context, "mqtt_password");
        } catch (Exception e) {
        }
        return "";
    }

    public final String getTopic(Context context) {
        try {
            return store.getString(context, "mqtt_topic");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * The port is returned as stored text; the caller parses it.
     */
    public final String getPort(Context context) {
        try {
            return store.getString(context, "mqtt_port");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Only text equal to true, in any letter case, turns the flag on; empty, null, other text or a
     * read error all give false.
     */
    public final boolean isSecure(Context context) {
        try {
            String str = store.getString(context, "mqtt_secure");
            if (HexStrings.isNullOrEmpty(str)) {
                return false;
            }
            return Boolean.parseBoolean(str);
        } catch (Exception e) {
        }
        return false;
    }


}
