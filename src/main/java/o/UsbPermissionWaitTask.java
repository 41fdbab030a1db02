package o;

import android.content.Context;
import android.content.Intent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task that waits for permission to be granted, then cancels its timer and sends the broadcast.
 *
 */
public final class UsbPermissionWaitTask extends TimerTask {

    /** Timer handling eventual broadcast send. */
    private Timer offlineTimer;

    /** Context is used to access services or broadcasts. */
    private Context context;

    /** Intent to be send in broadcast. */
    private Intent intent;

    /**
     * Constructs the task.
     *
     * @param timer
     *          The Timer instance from which current timer task is invoked
     * @param context
     *          Context used to send the broadcast.
     * @param intent
     *          Intent to broadcast once permission is granted.
     */
    public UsbPermissionWaitTask(final Timer timer, final Context context, final Intent intent)
    {
        super();
        offlineTimer = timer;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run()
    {
        // Creates the tracker on first use, so the state check below never sees a null instance.
        if (SerialHelper.instance == null) {
            SerialHelper.instance = new SerialHelper();
        }
        // Keeps polling while the state is Pending. Any other state sends the broadcast once. The
        // timer is cancelled first so no further runs fire.
        if (SerialHelper.instance.permissionState == SerialHelper.PermissionState.Pending)
        {
            Logger.debug("Waiting for permission to be granted...");
        } else
        {
            offlineTimer.cancel();
            context.sendBroadcast(intent);
        }
    }
}
