package o;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;

/**
 * Collects the results of several requests (COMBINE=FIRST ... LAST) and sends them together, in
 * order, once the last one is added.
 */
public final class EventBatch {
    private static final ArrayList<Object[]> events = new ArrayList<>();

    public void begin(Context context) {
        synchronized (events) {
            events.clear();
        }
    }

    public void add(Context context, String sid, String event, String payload, ArrayList<Pair<String, String>> pictures) {
        synchronized (events) {
            events.add(new Object[]{sid, event, payload, pictures});
        }
    }

    @SuppressWarnings("unchecked")
    public void finish(Context context) {
        synchronized (events) {
            if (TimestampedLogWriter.instance == null)
                TimestampedLogWriter.instance = new TimestampedLogWriter();
            for (Object[] e : events)
                TimestampedLogWriter.instance.sendWithAttachments((String) e[0], (String) e[1], (String) e[2], (ArrayList<Pair<String, String>>) e[3]);
            events.clear();
        }
    }
}
