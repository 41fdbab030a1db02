package o;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;

/** Keeps a message for later: push stores it, pop hands it on and drops it, clear drops it. */
public interface MessageStash {
    void push(Context context, String queueName, String messageUri, String payload, ArrayList<Pair<String, String>> parts);

    void pop(Context context);

    void clear(Context context);
}
