/*
 * Contract for models that fill themselves from a JSONObject and write themselves into a
 * JSONStringer.
 */
package app;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public interface JsonModel {
    void readJson(JSONObject jsonObject) throws JSONException;

    void writeJson(JSONStringer jSONStringer) throws JSONException;
}
