/*
 * Obtains an access token by posting the stored provisioning credentials as JSON to the server's
 * /provision endpoint over HTTPS. It then stores the token and any MQTT settings in the preference
 * store and broadcasts device_provisioned. Credentials are first moved from the config defaults
 * into the preference store. The outcome is returned as a Result, and describe turns its status
 * into user text. Rejected or missing credentials record their time under prov_last_failed, which
 * getLastFailedTime reads back; every other outcome stores "0" there.
 */
package o;

import android.content.Context;
import android.content.Intent;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.ClientIdProvider;
import app.HttpRequester;

public class Provisioner {
    private final String tag = getClass().getSimpleName();
    public PreferenceStore prefs;
    private HttpRequester httpClient;
    private EvolveConfig defaults;
    private MqttSettings mqttSettings;

    public Provisioner(HttpRequester httpClient, EvolveConfig defaults, PreferenceStore prefs) {
        this.httpClient = httpClient;
        this.defaults = defaults;
        this.prefs = prefs;
        this.mqttSettings = new MqttSettings(prefs);
    }

    public enum ProvisionStatus {
        invalid_credentials,
        no_credentials,
        OK,
        connection_error,
        unknown_error
    }

    /**
     * After an exception statusCode is 0 and message holds the error text; otherwise both come
     * from the HTTP response.
     */
    public final static class Result {
        public ProvisionStatus status;
        public int statusCode;
        public String message;
    }

    public final Result provision(Context context) {
        // Locks on the class, so provisioning runs one call at a time across all instances.
        synchronized (Provisioner.class) {
            final Result result = new Result();
            ensureCredentials(context);
            if (hasCredentials(context)) {
                final String schema = "https";
                final String address = defaults.getValue("[defaults]server_address", "");
                final String port = defaults.getValue("[defaults]server_port");
                final String url = schema + "://" + address + ":" + port + "/provision";
                final String deviceId = new ClientIdProvider().getClientId(context, defaults);
                final String uid = prefs.getString(context, "prov_uid");
                final String pwd = prefs.getString(context, "prov_pwd");
                // JSONObject.quote adds the surrounding quotes and escapes each value, so a
                // password containing a quote character still yields valid JSON.
                final String content = String.format("{ \"type\" : \"agent\", \"user_id\" : %s, \"password\" : %s, \"device_id\" : %s }",
                        JSONObject.quote(uid), JSONObject.quote(pwd), JSONObject.quote(deviceId));
                try {
                    final HttpResponse response = httpClient.post(url, content, null, null, 30000);
                    result.message = response.body;
                    result.statusCode = response.statusCode;
                    // A 403 is the only status that records a failure time.
                    if (response.statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                        /*
                         * 403 : credentials error
                         * */
                        markProvisionFailed(context);
                        result.status = ProvisionStatus.invalid_credentials;
                        return result;
                    } else if (response.statusCode == HttpURLConnection.HTTP_OK) {
                        // A missing id or a malformed body makes this throw, which the generic
                        // handler reports as connection_error; an empty id falls through to
                        // unknown_error.
                        final JSONObject json = new JSONObject(response.body);
                        final String id = json.get("id").toString();
                        if (!HexStrings.isNullOrEmpty(id)) {
                            prefs.putString(context, "access_token", id);
                            prefs.putString(context, "prov_last_failed", "0");
                            Logger.error(tag + " access token retrieved successfuly");
                            if(json.has("mqtt")){
                                Object mqtt = json.get("mqtt");
                                // the mqtt value is wrapped so it can be read as an array
                                final String wrapped = "{mqtt:" + mqtt + "}";
                                try {
                                    // A JSONException here, for example when the value is not an
                                    // array or a key is missing, is only logged: the token is
                                    // already stored and the result is still OK.
                                    final JSONObject mqttJson = new JSONObject(wrapped).getJSONArray("mqtt").getJSONObject(0);
                                    final String mqttUser = mqttJson.getString("userId");
                                    final String mqttPassword = mqttJson.getString("password");
                                    final String mqttTopic = mqttJson.getString("agentTopic");
                                    final String mqttPort = mqttJson.getString("port");
                                    final String mqttSecure = mqttJson.getString("secure");
                                    final String mqttAuthenticate = mqttJson.getString("authenticate");
                                    mqttSettings.store.putString(context, "mqtt_user", mqttUser);
                                    mqttSettings.store.putString(context, "mqtt_password", mqttPassword);
                                    mqttSettings.store.putString(context, "mqtt_topic", mqttTopic);
                                    mqttSettings.store.putString(context, "mqtt_port", mqttPort);
                                    mqttSettings.store.putString(context, "mqtt_secure", mqttSecure);
                                    mqttSettings.store.putString(context, "mqtt_authenticate", mqttAuthenticate);
                                } catch (JSONException e) {
                                    Logger.error(tag + " mqtt settings could not be read " + e.getMessage());
                                }
                            }
                            context.sendBroadcast(new Intent("device_provisioned"));
                            result.status = ProvisionStatus.OK;
                            return result;
                        }
                    }
                    // Reached for any status other than 200 and 403, or for a 200 whose id is
                    // empty.
                    Logger.error(tag + " access token could not be retrieved HTTP status " + response.statusCode + " message " + response.body);
                } catch (ConnectException e) {
                    Logger.debug(tag + " connection error " + e.getMessage());
                    // Connection failures and timeouts write "0" instead of a timestamp, unlike
                    // credential failures.
                    prefs.putString(context, "prov_last_failed", "0");
                    result.status = ProvisionStatus.connection_error;
                    result.message = "Connection error, " + e.getMessage();
                    result.statusCode = 0;
                    return result;
                } catch (SocketTimeoutException e) {
                    Logger.debug(tag + " connection error " + e.getMessage());
                    prefs.putString(context, "prov_last_failed", "0");
                    result.status = ProvisionStatus.connection_error;
                    result.message = "Connection error, " + e.getMessage();
                    result.statusCode = 0;
                    return result;
                } catch (Exception e) {
                    // log error here
                    Logger.debug(tag + " error while retrieving access token " + e.getMessage());
                    // Any other failure is also reported as connection_error with code 0.
                    prefs.putString(context, "prov_last_failed", "0");
                    result.status = ProvisionStatus.connection_error;
                    result.message = "Connection error, " + e.getMessage();
                    result.statusCode = 0;
                    return result;
                }
                prefs.putString(context, "prov_last_failed", "0");
                result.status = ProvisionStatus.unknown_error;
                return result;
            } else {
                // credentials not present, error and not retry
                Logger.error(tag + " provisioning credentials not present");
                markProvisionFailed(context);
                result.status = ProvisionStatus.no_credentials;
            }
            return result;
        }
    }

    /**
     * Moves credentials only when both are non-empty, then deletes them from the config and saves
     * it, so later calls find them gone and leave the stored values alone.
     */
    private void ensureCredentials(final Context context) {
        final String uid = defaults.getValue("[defaults]prov_uid", "");
        final String pwd = defaults.getValue("[defaults]prov_pwd", "");
        if (!HexStrings.isNullOrEmpty(uid) && !HexStrings.isNullOrEmpty(pwd)) {
            prefs.putString(context, "prov_uid", uid);
            prefs.putString(context, "prov_pwd", pwd);
            defaults.removeValue("[defaults]prov_uid");
            defaults.removeValue("[defaults]prov_pwd");
            defaults.save();
        }
    }

    /**
     * Runs the migration first, so credentials present only in the config defaults count.
     */
    public final boolean hasCredentials(final Context context) {
        ensureCredentials(context);
        final String uid = prefs.getString(context, "prov_uid");
        final String pwd = prefs.getString(context, "prov_pwd");
        return (!HexStrings.isNullOrEmpty(uid) && !HexStrings.isNullOrEmpty(pwd));
    }

    /**
     * Stored as decimal milliseconds, formatted with Locale.US so Long.parseLong can read it back.
     */
    private void markProvisionFailed(final Context context) {
        prefs.putString(context, "prov_last_failed", String.format(Locale.US, "%d", System.currentTimeMillis()));
    }

    /**
     * Returns 0 when nothing is stored, the value is "0", or it cannot be parsed.
     */
    public long getLastFailedTime(final Context context) {
        final String lastFailed = prefs.getString(context, "prov_last_failed");
        long failed = 0;
        if (lastFailed != null) {
            try {
                failed = Long.parseLong(lastFailed);
            } catch (Exception e) {
            }
        }
        return failed;
    }

    /**
     * unknown_error has no case and yields the generic message after the switch.
     */
    public static String describe(final ProvisionStatus status) {
        switch (status) {
            case connection_error:
                return "Provisioning failed: Connection error";
            case invalid_credentials:
                return "Provisioning failed: Invalid server credentials";
            case no_credentials:
                return "Provisioning failed: No server credentials";
            case OK:
                return "Provisioning succeeded";
        }
        return "Provisioning failed: Unknown error";
    }
}
