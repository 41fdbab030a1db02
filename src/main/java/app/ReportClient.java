/*
 * Contract for a report sender that is started, stopped and sends payloads with optional
 * attachments.
 */
package app;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;

public interface ReportClient {
    void start(Context context);

    void stop(Context context);

    void send(Context context, String endpoint, String payload, String token, ArrayList<Pair<String, String>> attachments);
}
