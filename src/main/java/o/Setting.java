package o;

import com.microsoft.appcenter.ingestion.models.properties.TypedProperty;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/** App Center's TypedProperty (type and name) under the names BooleanSetting overrides. */
public abstract class Setting extends TypedProperty {
    public void fromJson(JSONObject object) throws JSONException {
        super.read(object);
    }

    public void toJson(JSONStringer stringer) throws JSONException {
        super.write(stringer);
    }

    @Override
    public final void read(JSONObject object) throws JSONException {
        fromJson(object);
    }

    @Override
    public final void write(JSONStringer stringer) throws JSONException {
        toJson(stringer);
    }
}
