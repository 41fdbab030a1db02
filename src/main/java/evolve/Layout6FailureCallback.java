package evolve;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ToastRunnable;
import o.FailureCallback;
import o.Logger;

/**
 * Logs the failure and tells the user in a toast.
 */
public final class Layout6FailureCallback implements FailureCallback {
    private final Context context;

    public Layout6FailureCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.error("Throwable in DisplayAPIBelrivio.displayLayout6OnBelrivioHS50.setLayout.onFailure(): " + error);
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, "Evolve: the HS 50 layout could not be shown: " + error.getMessage()));
    }
}
