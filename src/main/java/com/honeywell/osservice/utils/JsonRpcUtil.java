package com.honeywell.osservice.utils;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * JSON-RPC 2.0 requests to the OS service ({module, method, params, id}) and its responses, whose
 * "result" or "error" object is given as a Bundle.
 */
public final class JsonRpcUtil {
    private final JSONObject response;

    private JsonRpcUtil(JSONObject response) {
        this.response = response;
    }

    public static String formatJsonRpcRequest(String module, String method, Bundle params, int id) {
        try {
            JSONObject request = new JSONObject();
            request.put("jsonrpc", "2.0");
            request.put("module", module);
            request.put("method", method);
            JSONObject jsonParams = new JSONObject();
            if (params != null) {
                for (String key : params.keySet()) {
                    jsonParams.put(key, JSONObject.wrap(params.get(key)));
                }
            }
            request.put("params", jsonParams);
            request.put("id", id);
            return request.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A response that is not a JSON object counts as failed, with no error and no result. */
    public static JsonRpcUtil parseRespJsonRPC(String json) {
        try {
            return new JsonRpcUtil(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            return new JsonRpcUtil(new JSONObject());
        }
    }

    public boolean isRespSuccess() {
        return response.has("result") && !response.has("error");
    }

    public Bundle getError() {
        JSONObject error = response.optJSONObject("error");
        return error == null ? new Bundle() : toBundle(error);
    }

    public Bundle getResult() {
        JSONObject result = response.optJSONObject("result");
        return result == null ? null : toBundle(result);
    }

    /** Numbers become int, long or double; objects become Bundles; arrays stay JSON text. */
    private static Bundle toBundle(JSONObject object) {
        Bundle bundle = new Bundle();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.opt(key);
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof JSONObject) {
                bundle.putBundle(key, toBundle((JSONObject) value));
            } else if (value instanceof JSONArray || value instanceof String) {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
