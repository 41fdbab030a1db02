/*
 * Turns control intents into fetch work for a FetchCore service. processControlIntent checks the
 * numbered VARIABLE extras. If one of them holds *CANCEL* or all named slots have values, it
 * starts a FetchTriggerTask on a new thread. Otherwise it forwards the extras to a barcode-capture
 * action. buildFetchPayload flattens a bundle into JSON without the reserved and filtered keys.
 * authenticateFetchcore posts the credentials from FetchCoreSettings and stores the returned
 * access token there.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONObject;

public final class ControlApi {
    private static final String LOG_TAG = "ControAPIFetchCore";

    /**
     * Routing keys that never go into a fetch payload, whatever RECORDPARAMETERS says.
     */
    private static boolean isReservedKey(String str) {
        return str.contentEquals("ei_prov_code") || str.contentEquals("action") || str.contentEquals("service_action") || str.contentEquals("MAP_DATA");
    }

    /**
     * Reserved keys plus control keys and any key starting with RECORD or REQUIRE; these are
     * dropped from the payload unless RECORDPARAMETERS is "1". All matching is case-sensitive.
     */
    static boolean isFilteredKey(String str) {
        return isReservedKey(str) || str.contentEquals("TARGET") || str.contentEquals("INSTRUCTION") || str.contentEquals("CALLFETCHFROM") || str.contentEquals("EVENTNAME") || str.startsWith("RECORD") || str.startsWith("REQUIRE");
    }

    /**
     * Plain string extras are copied under their own key, and each VARIABLEn_NAME/VARIABLEn_VALUE
     * pair becomes one entry keyed by the name's value. Example with recording off:
     * {VARIABLE1_NAME="qty", VARIABLE1_VALUE="4", TARGET="x"} yields {"qty":"4"}. An exception
     * ends the loop, but the entries added so far are still returned.
     */
    static String buildFetchPayload(Bundle bundle) {
        JSONObject jSONObject = new JSONObject();
        String string = bundle.getString("RECORDPARAMETERS");
        // Only the exact string "1" turns recording on, which lets filtered keys through; reserved
        // keys stay excluded either way.
        boolean z = !HexStrings.isNullOrEmpty(string) && string.contentEquals("1");
        Iterator<String> it = bundle.keySet().iterator();
        try {
            while (it.hasNext()) {
                String next = it.next();
                if (!(isReservedKey(next) || (!z && isFilteredKey(next)))) {
                    String str = "";
                    if (next.startsWith("VARIABLE")) {
                        if (next.endsWith("_NAME")) {
                            Object name = bundle.get(next);
                            if (name != null) {
                                // A non-string name throws ClassCastException here, and the outer
                                // catch then returns the partial payload.
                                String nameString = (String) name;
                                // "_NAME" is 5 characters long
                                Object value = bundle.get(next.substring(0, next.length() - 5) + "_VALUE");
                                if (value != null) {
                                    str = (String) value;
                                }
                                // The entry is stored under the name's value rather than the
                                // VARIABLE key; a _VALUE key itself is blanked below and so never
                                // written.
                                next = nameString;
                            } else {
                                next = "";
                            }
                        } else {
                            next = "";
                        }
                    } else if (bundle.get(next) != null && bundle.get(next) instanceof String) {
                        str = (String) bundle.get(next);
                    }
                    // Empty keys or values are never written, which also drops VARIABLE keys
                    // blanked above and names whose value is missing.
                    if (next.length() > 0 && str.length() > 0) {
                        jSONObject.put(next, str);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("Exception in ControlAPI.getFetchiQPayload(): ", e);
        }
        return jSONObject.toString();
    }

    /**
     * Returns the first slot number from 1 to 10 whose name is set and whose value equals
     * *CANCEL*, ignoring case. Example: an ordinary VARIABLE1 and a *cancel* in VARIABLE2 yield 2.
     * It returns 0 when there are no extras or no such slot.
     */
    static int findCancelVariable(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return 0;
        }
        for (int i = 1; i <= 10; i++) {
            String str = "VARIABLE" + i;
            if (extras.get(str + "_NAME") != null) {
                Object obj = extras.get(str + "_VALUE");
                if ((obj instanceof String) && ((String) obj).equalsIgnoreCase("*CANCEL*")) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * True unless some slot from 1 to 10 has a name but no value; missing extras count as
     * complete, and a value without a name is ignored.
     */
    static boolean hasCompleteVariables(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return true;
        }
        for (int i = 1; i <= 10; i++) {
            String str = "VARIABLE" + i;
            if (extras.get(str + "_NAME") != null && extras.get(str + "_VALUE") == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends a password-grant JSON body to FetchCoreSettings.authUrl. Returns true only when the
     * reply is HTTP 200 and carries a non-empty access_token, which is stored in
     * FetchCoreSettings.accessToken. Other status codes, network errors and unparsable or
     * token-less JSON are logged and give false.
     */
    static boolean authenticateFetchcore() {
        String str;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("username", FetchCoreSettings.username);
            jSONObject.put("password", FetchCoreSettings.password);
            jSONObject.put("client_id", FetchCoreSettings.clientId);
            jSONObject.put("client_secret", FetchCoreSettings.clientSecret);
            jSONObject.put("grant_type", "password");
            jSONObject.put("audience", "fetchcore");
            String jSONObject2 = jSONObject.toString();
            String str2 = FetchCoreSettings.authUrl;
            StringBuilder sb = new StringBuilder();
            sb.append(LOG_TAG);
            sb.append("Url is ");
            // "(null)" replaces the URL only in the log line; the connection below uses the raw
            // value, so an empty or null URL throws there and is caught.
            if (HexStrings.isNullOrEmpty(str2)) {
                str = "(null)";
            } else {
                str = str2;
            }
            sb.append(str);
            Logger.debug(sb.toString());
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str2).openConnection();
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Accept-Charset", "UTF-8");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            // Timeouts are in milliseconds: 15 s to connect and 10 s per read.
            httpURLConnection.setReadTimeout(10000);
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.connect();
            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            dataOutputStream.writeBytes(jSONObject2);
            dataOutputStream.flush();
            dataOutputStream.close();
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                BufferedInputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream));
                StringBuilder sb2 = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        sb2.append(readLine);
                    } else {
                        bufferedReader.close();
                        httpURLConnection.disconnect();
                        FetchCoreSettings.accessToken = new JSONObject(sb2.toString()).getString("access_token");
                        if (FetchCoreSettings.accessToken == null || FetchCoreSettings.accessToken.length() <= 0) {
                            return false;
                        }
                        return true;
                    }
                }
            } else {
                InputStream errorStream = httpURLConnection.getErrorStream();
                // getErrorStream may return null when there is no error body, so an empty stream
                // keeps the read loop below uniform.
                BufferedInputStream bufferedInputStream2 = new BufferedInputStream(errorStream != null ? errorStream : new ByteArrayInputStream(new byte[0]));
                BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(bufferedInputStream2));
                StringBuilder sb3 = new StringBuilder();
                while (true) {
                    String readLine2 = bufferedReader2.readLine();
                    if (readLine2 != null) {
                        sb3.append(readLine2);
                    } else {
                        bufferedReader2.close();
                        httpURLConnection.disconnect();
                        Logger.debug("ControlAPI.fetchcoreAuthenticate() returned response code : " + responseCode + " with error message = " + sb3.toString());
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("Exception in ControlAPI.fetchcoreAuthenticate(): ", e);
            return false;
        }
    }

    /**
     * Handles one control intent, passing str through to FetchTriggerTask. Exceptions are logged
     * and not rethrown.
     */
    public static void processControlIntent(Context context, String str, Intent intent) {
        try {
            // The cancel check runs first, so a *CANCEL* slot starts the fetch even when other
            // slots lack values.
            if (findCancelVariable(intent) != 0 || hasCompleteVariables(intent)) {
                new Thread(new FetchTriggerTask(intent, str)).start();
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(LOG_TAG);
            sb.append(".controlProcessIntent intent not complete... processing the variables");
            Logger.info(sb.toString());
            // Extras cannot be null here, because hasCompleteVariables returns true for null
            // extras and that case returns above.
            Bundle extras = intent.getExtras();
            SharedPrefsStore keys = new SharedPrefsStore();
            SharedPreferences sharedPreferences = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0);
            // MAP_DATA and action are reserved keys, so these markers never reach a payload built
            // by buildFetchPayload.
            if (sharedPreferences.contains("FETCH_CORE_MAP_DATA")) {
                extras.putString("MAP_DATA", "1");
            }
            // The forwarded intent is a fresh one, so the original action travels in the extras.
            extras.putString("action", intent.getAction());
            InMessageService.sendAction(context, "com.taltelor.evolve.messages.action.CAPTURE_BARCODE", new Intent().putExtras(extras));
        } catch (Exception e) {
            Logger.error("Exception in ControlAPI.controlProcessIntent(): ", e);
        }
    }
}
