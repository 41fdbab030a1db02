package app;

import android.content.Context;
import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

import o.Logger;
import o.ScannerBroadcaster;

/**
 * Takes the ProGlove Connect broadcasts: a scan goes on as app input, button presses and
 * display results are logged.
 */
public final class ProGloveObserver implements Observer {
    private final Context context;

    public ProGloveObserver(Context context) {
        this.context = context;
    }

    @Override
    public void update(Observable observable, Object arg) {
        Intent intent = (Intent) arg;
        if ("com.proglove.api.BARCODE".equals(intent.getAction())) {
            ScannerBroadcaster.sendScan(context, intent.getStringExtra("com.proglove.api.extra.BARCODE_DATA"), 0);
        } else {
            Logger.debug("ProGloveObserver " + intent.getAction() + " " + intent.getExtras());
        }
    }
}
