package o;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of the agent's live connections, by key.
 */
public final class MqttClientRegistry {
    private static final MqttClientRegistry instance = new MqttClientRegistry();
    private final Map<String, MqttClientSource> sources = new HashMap<>();
    public Context context;

    public static MqttClientRegistry getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void addSource(String key, MqttClientSource source) {
        sources.put(key, source);
    }

    /**
     * Removes and closes the source only if it is the one registered under the key.
     */
    public synchronized void removeSource(String key, MqttClientSource source) {
        if (sources.get(key) == source) {
            sources.remove(key).close();
        }
    }

    public synchronized void clear() {
        for (MqttClientSource source : sources.values()) {
            source.close();
        }
        sources.clear();
    }
}
