package core;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import o.TimestampedLogWriter;

/**
 * A named debug event whose params are sent as a JSON payload on record().
 */
public class DebugEvent {
    private final String name;
    public final Map<String, String> params = new HashMap<>();

    public DebugEvent(String name) {
        this.name = name;
    }

    public void record() {
        if (TimestampedLogWriter.instance == null) {
            TimestampedLogWriter.instance = new TimestampedLogWriter();
        }
        TimestampedLogWriter.instance.send(name, new JSONObject(params).toString());
    }
}
