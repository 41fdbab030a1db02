package app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Handles the result of a capture request: started with its bundle, finished with the result intent.
 */
public interface ResultHandler {
    void start(Context context, Bundle bundle);

    Bundle buildExtras(String name, String value);

    String processValue(String value, String extra);

    void onComplete(Context context, Intent intent);
}
