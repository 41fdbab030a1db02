/*
 * Restarts its owning ViewContainer by calling onPause and then onResume with an empty bundle;
 * ImagerViewControl posts it when triggering a scan throws, so the imager is released and enabled
 * again.
 */
package o;

import android.os.Bundle;

import com.taltelor.evolve.ui.controls.ViewContainer;

public final class RecreateCameraRunnable implements Runnable {
    private ViewContainer owner;

    public RecreateCameraRunnable(ViewContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ViewContainer container = this.owner;
        StringBuilder sb = new StringBuilder();
        sb.append(ImagerViewControl.TAG);
        sb.append(" handleRetake => recreating the camera object");
        Logger.debug(sb.toString());
        container.onPause();
        container.onResume(new Bundle());
    }
}
