package app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * How a data-capture request's values are shown, checked and returned.
 */
public interface InstructionHandler {
    void load(Context context, Bundle bundle);

    /** The value as shown to the worker for confirmation; null when it cannot be shown. */
    String getDisplayValue(String variable, String value);

    /** Null when the value is accepted, else DIALOG_EXTRA_TITLE and DIALOG_EXTRA_MESSAGE. */
    Bundle validateLocation(String variable, String location);

    void broadcast(Context context, Intent intent);
}
