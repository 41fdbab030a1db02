package o;

import android.app.Activity;
import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

/**
 * Closes a capture screen when the lifecycle broadcast reports the "stop" state (the app went to
 * the background); the screen's onDestroy then hands its message back to the queue.
 */
public final class FinishOnBackgroundObserver implements Observer {
    private final Activity activity;

    public FinishOnBackgroundObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        String state = ((Intent) obj).getStringExtra("state");
        if (!HexStrings.isNullOrEmpty(state) && "stop".contentEquals(state)) {
            Logger.debug(activity.getClass().getSimpleName() + " moving to background, closing");
            activity.finish();
        }
    }
}
