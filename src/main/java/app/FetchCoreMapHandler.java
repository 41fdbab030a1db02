/*
 * Translates trigger variable values into display names using a JSON map read from shared
 * preferences, and validates locations against that map. load must run first: it stores the
 * instruction and, when the bundle carries MAP_DATA, parses the stored FETCH_CORE_MAP_DATA JSON
 * into mapJson. getDisplayValue and validateLocation both go through translate, which returns the
 * value unchanged while no map is loaded. broadcast prepares the intent with IntentHelper and
 * sends it through the application context.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.security.InvalidParameterException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import o.HexStrings;
import o.Logger;
import o.SharedPrefsStore;

public final class FetchCoreMapHandler implements InstructionHandler {
    private final String tag = "FetchCoreMapHandler";
    private JSONObject mapJson = null;
    private String instruction = "";
    private SharedPrefsStore holder = new SharedPrefsStore();
    private String mapData = "";

    @Override
    public final void load(Context context, Bundle bundle) {
        this.instruction = bundle.getString("INSTRUCTION");
        this.mapData = bundle.getString("MAP_DATA");
        if (!HexStrings.isNullOrEmpty(this.mapData)) {
            try {
                SharedPrefsStore store = new SharedPrefsStore();
                // The map comes from preferences, not from the MAP_DATA string, which only decides
                // whether to load it. An empty stored value fails to parse, is logged, and leaves
                // mapJson null.
                String stored = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).getString("FETCH_CORE_MAP_DATA", "");
                this.mapJson = new JSONObject(stored);
            } catch (JSONException e) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.tag);
                sb.append(" error, map data is invalid");
                Logger.error(sb.toString(), e);
            }
        }
    }

    @Override
    public final String getDisplayValue(String variable, String value) {
        try {
            return translate(this.instruction, variable, value);
        } catch (JSONException e) {
            // Only JSON lookup failures become "INVALID"; the InvalidParameterException for a
            // missing table is unchecked and reaches the caller.
            return "INVALID";
        }
    }

    @Override
    public final Bundle validateLocation(String variable, String location) {
        // With no map loaded, every location passes and null is returned. A failing location
        // yields title and message extras for a dialog.
        if (this.mapJson != null && !isValidLocation(this.instruction, variable, location)) {
            Bundle bundle = new Bundle();
            bundle.putString("DIALOG_EXTRA_TITLE", "Invalid location");
            bundle.putString("DIALOG_EXTRA_MESSAGE", "Location ".concat(String.valueOf(location)).concat(" does not exist on the map"));
            return bundle;
        }
        return null;
    }

    @Override
    public final void broadcast(Context context, Intent intent) {
        IntentHelper.prepare(intent);
        context.getApplicationContext().sendBroadcast(intent);
    }

    // A value is valid when the map's translation table has an entry for it.
    private boolean isValidLocation(String instruction, String variable, String value) {
        try {
            // Validity means the translation differs from the input. An entry with a missing or
            // empty name falls back to its id, maps to itself, and so counts as invalid.
            return !value.contentEquals(translate(instruction, variable, value));
        } catch (JSONException unused) {
            return false;
        }
    }

    private String translate(String instruction, String variable, String value) throws JSONException {
        JSONObject map = this.mapJson;
        if (map == null) {
            return value;
        }
        HashMap names = new HashMap();
        // Takes the path segment after the last "trigger/", so "x/trigger/42/run" gives "42".
        // Without "trigger/", lastIndexOf is -1 and the substring starts at index 7.
        String triggerId = instruction.substring(instruction.lastIndexOf("trigger/") + 8).split("/")[0];
        JSONObject triggers = map.getJSONObject("triggers");
        JSONObject trigger = triggers.getJSONObject(triggerId);
        JSONObject schema = trigger.getJSONObject("schema");
        JSONObject property = schema.getJSONObject("properties").getJSONObject(variable);
        JSONObject annotations = trigger.getJSONObject("annotations");
        StringBuilder sb = new StringBuilder();
        // The table key is the property's format plus "s"; format "zone" reads
        // annotations["zones"].
        sb.append(property.getString("format"));
        sb.append("s");
        String tableKey = sb.toString();
        if (!annotations.has(tableKey)) {
            StringBuilder message = new StringBuilder("Variable ");
            message.append(variable);
            message.append(" does not have a translation table");
            throw new InvalidParameterException(message.toString());
        }
        JSONObject table = annotations.getJSONObject(tableKey);
        // Builds id-to-name pairs from each table entry; a later entry with a duplicate id
        // overwrites the earlier one.
        for (int i = 0; i < table.names().length(); i++) {
            JSONObject item = table.getJSONObject(table.names().getString(i));
            String name = "";
            if (item.has("name")) {
                name = item.getString("name");
            }
            if (HexStrings.isNullOrEmpty(name)) {
                name = item.getString("id");
            }
            names.put(item.getString("id"), name);
        }
        String translated = (String) names.get(value);
        return translated != null ? translated : value;
    }
}
