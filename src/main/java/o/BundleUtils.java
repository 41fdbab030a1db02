package o;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for reading typed extras and colours from a Bundle and copying Intent extras.
 */
public final class BundleUtils {

    private static final Pattern HEX_PATTERN = Pattern.compile("\\p{XDigit}+");

    /**
     * Copy the full set of extras from the source intent into the destination, excluding attributes specified.
     */
    public static void copyExtrasExcept(Intent source, Intent destination, List<String> contextExtras) {
        Bundle bundle = source.getExtras();
        if (bundle == null) {
            return;
        }

        destination.putExtras(bundle);

        Set<String> extras = bundle.keySet();
        for (String extraKey : extras) {
            if (contextExtras.contains(extraKey)) {
                destination.removeExtra(extraKey);
            }
        }
    }

    /**
     * The extras as JSON object text, the form a server event payload takes.
     */
    public static String extrasToString(Bundle bundle) {
        org.json.JSONObject json = new org.json.JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    json.put(key, org.json.JSONObject.wrap(bundle.get(key)));
                } catch (org.json.JSONException e) {
                    Logger.warn("BundleUtils.extrasToString " + key, e);
                }
            }
        }
        return json.toString();
    }

    /**
     * A stored Boolean is returned as is; otherwise the flag is read through an Integer default,
     * so true only when the stored value equals 1.
     */
    public static boolean getBoolean(Bundle bundle, String key, boolean defaultValue) {
        if (bundle != null && bundle.get(key) instanceof Boolean) {
            return (Boolean) bundle.get(key);
        }
        return 1 == get(bundle, key, (defaultValue ? 1 : 0));
    }

    public static <T> T get(Bundle bundle, String key, T defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }

        if (!bundle.containsKey(key)) {
            return defaultValue;
        }

        Object rawValue = bundle.get(key);

        if (rawValue == null) {
            return defaultValue;
        }

        T result;

        try {
            // Class equality is exact; a subtype of the default's class goes through conversion
            // instead.
            if (defaultValue != null && rawValue.getClass() == defaultValue.getClass()) {
                result = (T) rawValue;
            } else {
                result = defaultValue == null
                        ? ObjectConverter.convert((String) rawValue, String.class)
                        : ObjectConverter.convert((String) rawValue, defaultValue.getClass());
            }
        } catch (Exception e) {
            Logger.error("ApiExtras.get int for value " + key, e);
            result = defaultValue;
        }

        return result;
    }


    /**
     * Get a color from a bundle. Handles hex digits without a leading '#' as well as android color strings
     */
    public static Integer getColor(Bundle bundle, String key) {
        return parseColor(get(bundle, key, ""), null);
    }

    private static Integer parseColor(String contextColor, Integer defaultValue) {
        try {
            contextColor = contextColor.trim();
            Matcher matcher = HEX_PATTERN.matcher(contextColor);
            // Bare hex gets a '#' and is parsed again, e.g. "ff0000" becomes "#ff0000".
            if (matcher.matches() && !contextColor.startsWith("#")) { //got unparseable hex, convert into a parseable one
                return parseColor("#" + contextColor, defaultValue);
            }
            Integer i = Color.parseColor(contextColor);
            if (i != null) {
                defaultValue = i;
            }
        } catch (Exception e) {
            //swallow
        }
        return defaultValue;
    }

}
