/*
 * Handles a completed capture intent by wrapping one named variable in a JSON object and sending
 * it under the label "evolve" with the event name. Values come from the extras EVENTNAME,
 * VARIABLE1_NAME and VARIABLE1_VALUE. An empty name or value, or the value *CANCEL*, is only
 * logged. Without a COMBINE extra, the JSON is sent at once through a shared writer. With COMBINE,
 * it is added to a batch that FIRST opens and LAST finishes. start, buildExtras and processValue
 * do no work beyond returning nothing, null or the value unchanged.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import o.EventBatch;
import o.HexStrings;
import o.Logger;
import o.TimestampedLogWriter;

import org.json.JSONObject;

public final class GenericHandler implements ResultHandler {
    private TimestampedLogWriter variables;
    private EventBatch rows;

    @Override
    public final void start(Context context, Bundle bundle) {
    }

    @Override
    public final Bundle buildExtras(String name, String value) {
        return null;
    }

    @Override
    public final String processValue(String value, String extra) {
        return value;
    }

    public GenericHandler() {
        // The writer is created on first use and kept in a static field, so every handler shares
        // the same TimestampedLogWriter.
        if (TimestampedLogWriter.instance == null) {
            TimestampedLogWriter.instance = new TimestampedLogWriter();
        }
        this.variables = TimestampedLogWriter.instance;
        this.rows = new EventBatch();
    }

    @Override
    public final void onComplete(Context context, Intent intent) {
        try {
            String eventName = intent.getStringExtra("EVENTNAME");
            String valueName = intent.getStringExtra("VARIABLE1_NAME");
            String value = intent.getStringExtra("VARIABLE1_VALUE");
            if (HexStrings.isNullOrEmpty(valueName) || HexStrings.isNullOrEmpty(value)) {
                Logger.warn("GenericHandler.onComplete: valueName or value is null or empty");
            } else if (value.contentEquals("*CANCEL*")) {
                Logger.warn("GenericHandler.onComplete: Capture date for valuename " + valueName + " is cancelled");
            } else {
                JSONObject json = new JSONObject();
                json.put(valueName, value);
                String combine = intent.getStringExtra("COMBINE");
                if (HexStrings.isNullOrEmpty(combine)) {
                    this.variables.sendWithAttachments("evolve", eventName, json.toString(), null);
                    return;
                }
                // FIRST begins the batch and then adds its row. LAST adds its row and then
                // finishes the batch. Any other COMBINE value only adds a row to the open batch.
                if (combine.contentEquals("FIRST")) {
                    this.rows.begin(context);
                }
                this.rows.add(context, "evolve", eventName, json.toString(), null);
                if (combine.contentEquals("LAST")) {
                    this.rows.finish(context);
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed JSON put, is logged here rather than thrown.
            Logger.error("GenericHandler.onComplete: Exception while creating json object", e);
        }
    }
}
