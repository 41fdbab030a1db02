package app;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/** A named value in JSON as {"type", "name", "value"}; subclasses give the type and the value. */
public abstract class JsonValue {
    public String name;

    public abstract String getTypeName();

    public void readJson(JSONObject data) throws JSONException {
        if (!data.getString("type").equals(getTypeName())) {
            throw new JSONException("Invalid type");
        }
        name = data.getString("name");
    }

    public void writeJson(JSONStringer stringer) throws JSONException {
        stringer.key("type").value(getTypeName());
        stringer.key("name").value(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonValue && java.util.Objects.equals(name, ((JsonValue) other).name);
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
