package app;

import android.content.Intent;
import android.os.Bundle;

import com.taltelor.evolve.Evolve;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An app-wide broadcast: the action is the event name, extras go into the intent.
 */
public class BroadcastEvent {
    private final String name;
    public final Map<String, Serializable> extras = new HashMap<>();

    public BroadcastEvent(String name) {
        this.name = name;
    }

    public void send() {
        Intent intent = new Intent(name);
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Serializable> entry : extras.entrySet()) {
            bundle.putSerializable(entry.getKey(), entry.getValue());
        }
        intent.putExtras(bundle);
        Evolve.getContext().sendBroadcast(intent);
    }
}
