/*
 * Each time it runs, it shows the stored message as a long-duration toast in the stored context.
 */
package app;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    private Context context;
    private String message;

    public ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.message, Toast.LENGTH_LONG).show();
    }
}
