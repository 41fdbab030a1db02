/*
 * Timer task that polls, for its owning PictureMessageControl, whether the app has left the
 * background. Each run first cancels the owner's current timer. If the app is in the foreground,
 * it posts ForegroundCheckTaskAddPictureRunnable to the UI thread. Otherwise it counts an attempt
 * and reschedules itself 250 ms later, giving up with ResourceTextRunnable once the count passes
 * 10.
 */
package o;

import com.taltelor.evolve.Evolve;

import java.util.Timer;
import java.util.TimerTask;

final class ForegroundCheckTask extends TimerTask {
    final PictureMessageControl owner;

    ForegroundCheckTask(PictureMessageControl control) {
        super();
        this.owner = control;
    }

    @Override
    public final void run() {
        this.owner.foregroundTimer.cancel();
        this.owner.foregroundTimer.purge();
        if (!Evolve.isInBackground()) {
            this.owner.runOnUiThread(new ForegroundCheckTaskAddPictureRunnable(this));
            return;
        }
        this.owner.foregroundAttempts++;
        if (this.owner.foregroundAttempts > 10) {
            Logger.info(new StringBuilder().append(PictureMessageControl.TAG).append(".TimerTask 10 attempts are enough").toString());
            this.owner.runOnUiThread(new ResourceTextRunnable(this));
            return;
        }
        Logger.info(new StringBuilder().append(PictureMessageControl.TAG).append(".TimerTask After 250 ml second, application is not foreground doing nothing attempt no ").append(this.owner.foregroundAttempts).toString());
        // A fresh Timer is needed because the cancelled one rejects new tasks; with attempts
        // starting at 0, the eleventh background check gives up.
        this.owner.foregroundTimer = new Timer();
        this.owner.foregroundTimer.schedule(new ForegroundCheckTask(this.owner), 250L);
    }
}
