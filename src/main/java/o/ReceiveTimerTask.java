/*
 * Fires once a read burst has gone quiet: it drops the helper's timer, hands the buffered text to
 * the helper's listener as default-charset bytes, and empties the buffer.
 */
package o;

import android.content.Context;

import java.util.TimerTask;

final class ReceiveTimerTask extends TimerTask {
    private SerialHelper helper;
    private Context context;
    ReceiveTimerTask(SerialHelper helper, Context context){
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void run() {
        helper.receiveTimer.cancel();
        // Nulled so the next read starts a fresh timer.
        helper.receiveTimer = null;
        Logger.info(SerialHelper.TAG + " " + helper.receiveBuffer + " Received");
        synchronized (this) {
            if (helper.listener != null) {
                helper.listener.onSerialRead(context, helper.receiveBuffer.toString().getBytes());
            }
            helper.receiveBuffer.delete(0, helper.receiveBuffer.length());
        }
    }
}
