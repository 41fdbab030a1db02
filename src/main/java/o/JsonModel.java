package o;

import com.microsoft.appcenter.ingestion.models.AbstractLog;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * App Center's AbstractLog under the names o/PropertiesModel.java calls: readFields/writeFields
 * read and write the log's own fields; App Center's read/write go through them.
 */
public abstract class JsonModel extends AbstractLog {
    public void readFields(JSONObject json) throws JSONException {
        super.read(json);
    }

    public void writeFields(JSONStringer stringer) throws JSONException {
        super.write(stringer);
    }

    @Override
    public void read(JSONObject json) throws JSONException {
        readFields(json);
    }

    @Override
    public void write(JSONStringer stringer) throws JSONException {
        writeFields(stringer);
    }
}
