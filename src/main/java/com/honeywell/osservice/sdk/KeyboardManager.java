package com.honeywell.osservice.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.honeywell.osservice.data.KeyInfo;
import com.honeywell.osservice.data.KeyRemappedInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provide capabilities of manipulating Keyboard.
 * Use {@link #getInstance(Context)} or {@link #create(Context, CreateListener)} to get the instance of this class.
 *
 * The Keyboard functions are:
 * <pre>
 *     1. Get the key codes and key names of all keys supported on current device by calling
 *        {@link #getSupportKeyInfo()}.
 *     2. Get the current key-remap info by calling {@link #getKeyRemappedInfo()}.
 *     3. Remap a key to another key by calling {@link #remapToKey(int, int)}.
 *     4. Remap a key to launch an APP by calling {@link #remapToActivity(int, String)}.
 *     Remap a key to send an action by calling {@link #remapToAction(int, String)}.
 *     5. Clear key-remap of a key by calling {@link #clearKeyRemap(int)}.
 *     6. Clear all key-remaps by calling {@link #clearAllKeyRemaps()}.
 *     7. Get the wakeup keys by calling {@link #getWakeupKeyList()}.
 *     8. Enable/disable a wakeup key by calling {@link #setWakeupKeyEnable(int, boolean)}.
 * </pre>
 *
 * <pre>
 * Example:
 *
 * KeyboardManager.create(context, new CreateListener<KeyboardManager>() {
 *     public void onCreate(KeyboardManager instance) {
 *         try {
 *             List<KeyInfo> list = instance.getSupportKeyInfo();
 *
 *             KeyInfo homeKey = list.get(0);
 *
 *             instance.remapToActivity(homeKey.getKeyCode(), "OSServiceSDKDemo");
 *
 *             instance.clearKeyRemap(homeKey.getKeyCode());
 *
 *             instance.remapToKey(homeKey.getKeyCode(), 123);
 *         } catch (HonOSException e) {
 *             e.printStackTrace();
 *         }
 *     }
 *
 *     public void onError(String error) {
 *     }
 * });
 * </pre>
 */
public class KeyboardManager {
    private static final String TAG = "KeyboardManager";

    /**
     * The service tags each remap record with a numeric TYPE. Only 101 (key to key) and 100 (key
     * to app) become KeyRemappedInfo entries in getKeyRemappedInfo(). Records of any other type
     * are skipped silently.
     */
    private static final String KEY_TYPE = "TYPE";
    private static final int KEY_TYPE_KEY_TO_KEY = 101;
    private static final int KEY_TYPE_KEY_TO_APP = 100;

    private static final String KEY_ORG_KEY = "ORG_KEY";
    private static final String KEY_ORG_KEY_CODE = "ORG_KEY_CODE";

    private static final String KEY_NEW_KEY = "NEW_KEY";
    private static final String KEY_NEW_KEY_CODE = "NEW_KEY_CODE";

    private static final String KEY_APP = "APP";

    /**
     * These are the field names of each element in the supported-key JSON array.
     */
    private static final String KEYREMAP_KEY_NAME = "keyname";
    private static final String KEYREMAP_KEY_CODE = "keycode";

    private OSSDKManager mOSSDKManager;

    private static KeyboardManager sInstance;
    /**
     * Get the instance of KeyboardManager.
     *
     * In this method, if you call this method several times, it returns the same instance.
     *
     * Call {@link #close()} if this instance is no longer being needed.
     * @param context  application context
     * @return instance of KeyboardManager.
     */
    public static KeyboardManager getInstance(Context context) {
        // The private overload takes the same class lock again. Java allows a thread to re-enter a
        // monitor it already holds, so this nesting cannot deadlock.
        synchronized (KeyboardManager.class) {
            return getInstance(context, null);
        }
    }

    /**
     * Both public factories use this. Every call binds again, even when the singleton already
     * exists, so the listener given here is passed to OSSDKManager on each call. From getInstance
     * that listener is null.
     */
    private static KeyboardManager getInstance(Context context, StatusListener listener) {
        synchronized (KeyboardManager.class) {
            if (context == null) {
                throw new IllegalArgumentException("context should not be null");
            }

            // The instance is created once and never cleared, not even by close(). Every later
            // call reuses this object.
            if (sInstance == null) {
                sInstance = new KeyboardManager(context);
            }
            sInstance.bind(listener);

            return sInstance;
        }
    }

    /**
     * Create instance of KeyboardManager with a listener.
     *
     * The listener receives the instance once the service is ready.
     * @param context
     * @param listener
     */
    public static void create(Context context, final CreateListener<KeyboardManager> listener) {
        synchronized (KeyboardManager.class) {
            if (context == null || listener == null) {
                throw new IllegalArgumentException("context and listener should not be null");
            }
            if (sInstance == null) {
                sInstance = new KeyboardManager(context);
            }
            // The wrapper reads sInstance when onReady fires and does not capture it here.
            sInstance.bind(new StatusListener() {
                @Override
                public final void onReady() {
                    listener.onCreate(sInstance);
                }

                @Override
                public final void onError(String error) {
                    listener.onError(error);
                }
            });
        }
    }

    private KeyboardManager(Context context) {
        mOSSDKManager = OSSDKManager.getInstance(context);
    }

    private void bind(StatusListener listener) {
        mOSSDKManager.bindOSService(listener);
    }

    /**
     * Get status if the {@link KeyboardManager} is ready or not.
     * @return true: ready, false: not ready.
     */
    public boolean isReady() {
        // This reports only the OSSDKManager connection state. No method in this class checks it
        // before calling the service.
        return mOSSDKManager.isConnected();
    }

    /**
     * Close this {@link KeyboardManager} for releasing resources.
     */
    public void close() {
        // This only unbinds the service. sInstance still holds this object, so a later getInstance
        // or create returns it and binds again.
        mOSSDKManager.unbindOSService();
    }

    /**
     * Get information of all support keys.
     * @return information of all support keys.
     * @throws HonOSException
     */
    public List<KeyInfo> getSupportKeyInfo() throws HonOSException {
        // Every service call in this class locks on the instance, so calls from several threads
        // run one at a time.
        synchronized (this) {
            List<KeyInfo> supportKeyList = new ArrayList<>();
            // The service answers with a JSON array string. For example,
            // [{"keyname":"HOME","keycode":3}] yields one KeyInfo("HOME", 3). An empty array gives
            // an empty list.
            String json = (String) mOSSDKManager.executeMethodForSingleResult(
                    "KEYREMAP", "getSupportKeyInfo", null,
                    1001,
                    "supportKeyInfo");

            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    KeyInfo keyInfo = new KeyInfo(object.getString(KEYREMAP_KEY_NAME),
                            object.getInt(KEYREMAP_KEY_CODE));
                    supportKeyList.add(keyInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON, or any element lacking keyname or keycode, fails the whole call.
                // No partial list is returned.
                throw new HonOSException(10004, e.getMessage());
            }

            return supportKeyList;
        }
    }

    /**
     * Get current key-remaps.
     * @return current key-remaps.
     * @throws HonOSException
     */
    public List<KeyRemappedInfo> getKeyRemappedInfo() throws HonOSException {
        synchronized (this) {
            // The result is a JSON object whose values are themselves JSON text, one record per
            // remapped key. The outer key names are read but otherwise unused.
            String json = (String) mOSSDKManager.executeMethodForSingleResult(
                    "KEYREMAP", "getKeyRemappedList", null,
                    1002,
                    "keyRemappedList");
            List<KeyRemappedInfo> list = new ArrayList<>();
            Log.d("OSSDK_" + TAG, "keyRemappedInfoString: " + json);

            try {
                JSONObject all = new JSONObject(json);
                // Entries are returned in whatever order keys() yields them.
                Iterator<String> iterator = all.keys();
                while (iterator.hasNext()) {
                    String action = iterator.next();
                    String region = all.getString(action);
                    // maybe empty value "";
                    if (TextUtils.isEmpty(region)) {
                        continue;
                    }

                    JSONObject object = new JSONObject(region);

                    String orgKeyName = object.getString(KEY_ORG_KEY);
                    int orgKeyCode = object.getInt(KEY_ORG_KEY_CODE);
                    int type = object.getInt(KEY_TYPE);
                    // Example:
                    // {"TYPE":101,"ORG_KEY":"F1","ORG_KEY_CODE":131,"NEW_KEY":"F2","NEW_KEY_CODE":132}
                    // becomes F1(131) remapped to F2(132).
                    if (type == KEY_TYPE_KEY_TO_KEY) {
                        String newKeyName = object.getString(KEY_NEW_KEY);
                        int newKeyCode = object.getInt(KEY_NEW_KEY_CODE);

                        KeyInfo orgKeyInfo = new KeyInfo(orgKeyName, orgKeyCode);
                        KeyInfo newKeyInfo = new KeyInfo(newKeyName, newKeyCode);
                        KeyRemappedInfo keyRemappedInfo = new KeyRemappedInfo(orgKeyInfo, newKeyInfo);

                        list.add(keyRemappedInfo);
                    } else if (type == KEY_TYPE_KEY_TO_APP) {
                        String activityName = object.getString(KEY_APP);
                        KeyInfo orgKeyInfo = new KeyInfo(orgKeyName, orgKeyCode);
                        KeyRemappedInfo keyRemappedInfo = new KeyRemappedInfo(orgKeyInfo, activityName);
                        list.add(keyRemappedInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A single malformed record fails the whole call.
                throw new HonOSException(10004, e.getMessage());
            }

            return list;
        }
    }

    /**
     * Remap a key to another key.
     *
     * @param keyCode    key code of current key.
     * @param newKeyCode key code of new key.
     * @throws HonOSException
     */
    public void remapToKey(int keyCode, int newKeyCode) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            // Neither code is checked here before it is sent.
            input.putInt("keyCode", keyCode);
            input.putInt("newKeyCode", newKeyCode);

            mOSSDKManager.executeMethod("KEYREMAP",
                    "setKeyremap", input,
                    1000);
        }
    }

    /**
     * Remap a key to launch an APP.
     * @param keyCode      key code of current key.
     * @param activityName activity name of current app that you want to remap to.
     * @throws HonOSException
     */
    public void remapToActivity(int keyCode, String activityName) throws HonOSException {
        synchronized (this) {
            // A null or empty name is rejected with code 10002 before any service call is made.
            if (TextUtils.isEmpty(activityName)) {
                throw new HonOSException(10002, "Invalid activity name");
            }

            Bundle input = new Bundle();
            input.putInt("keyCode", keyCode);
            input.putString("activityName", activityName);
            mOSSDKManager.executeMethod("KEYREMAP",
                    "setKeyremapToApp", input,
                    1003);
        }
    }

    /**
     * Clear key remaps of the key.
     * @param keyCode key that will remove remap info.
     * @throws HonOSException
     */
    public void clearKeyRemap(int keyCode) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            input.putInt("keyCode", keyCode);

            mOSSDKManager.executeMethod("KEYREMAP",
                    "clearKeyremap", input,
                    1004);
        }
    }

    /**
     * Clear all the keys that have been remapped.
     * @throws HonOSException
     */
    public void clearAllKeyRemaps() throws HonOSException {
        synchronized (this) {
            mOSSDKManager.executeMethod("KEYREMAP",
                    "clearAllKeyremap", null,
                    1005);
        }
    }

    /**
     * The result Bundle maps key names to int key codes. Entries come back in keySet() order,
     * which Bundle does not define.
     */
    public List<KeyInfo> getWakeupKeyList() throws HonOSException {
        synchronized (this) {
            List<KeyInfo> list = new ArrayList<>();
            Bundle result = mOSSDKManager.executeMethod("DEVICE",
                            "getWakeupKeyList", null, 6013);

            Iterator<String> iterator = result.keySet().iterator();
            int code;
            String name;
            while (iterator.hasNext()) {
                name = iterator.next();
                // Bundle.getInt returns 0 for a missing or non-int value, so such an entry is
                // listed with code 0.
                code = result.getInt(name);

                list.add(new KeyInfo(name, code));
            }

            return list;
        }
    }

    /**
     * The key code is sent as given, without checking it against getWakeupKeyList().
     */
    public void setWakeupKeyEnable(int keyCode, boolean enable) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            input.putInt("keyCode", keyCode);
            input.putBoolean("wakeupEnable", enable);

            mOSSDKManager.executeMethod("DEVICE",
                    "setWakeupKeyEnable", input,
                    6014);
        }
    }

    /**
     * Remap a key to send an action.
     * @param keyCode   key code of current key.
     * @param action    action string.
     * @throws HonOSException
     */
    public void remapToAction(int keyCode, String action) throws HonOSException {
        synchronized (this) {
            // This uses the same guard and error code 10002 as remapToActivity.
            if (TextUtils.isEmpty(action)) {
                throw new HonOSException(10002, "Invalid action name");
            }

            Bundle input = new Bundle();
            input.putInt("keyCode", keyCode);
            input.putString("action", action);

            mOSSDKManager.executeMethod("KEYREMAP",
                    "setKeyremapToAction", input,
                    1006);
        }
    }


    /**
     * Get whether scan triggered by wakeup is enabled.
     * @return  current status
     * throws HonOSException
     */
    public boolean isWakeupScan() throws HonOSException {
        synchronized (this) {
            // The single result stored under hon_wakeup_scan is cast to Boolean and then unboxed
            // to the boolean return value.
            return (Boolean) mOSSDKManager.executeMethodForSingleResult(
                    "DEVICE",
                    "isWakeupScan", null, 6024, "hon_wakeup_scan");
        }
    }

    /**
     * Set wake up scan.
     * @param state    true: enable, false: disable.
     * throws HonOSException
     */
    public void setWakeupScan(boolean state) throws HonOSException {
        synchronized (this) {
            Bundle input = new Bundle();
            input.putBoolean("wakeupScan", state);

            mOSSDKManager.executeMethod("DEVICE",
                    "setWakeupScan", input,
                    6025);
        }
    }
}
