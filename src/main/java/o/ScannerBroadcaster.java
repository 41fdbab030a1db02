/*
 * Static helpers that broadcast input intents with a fixed action, the DEFAULT category and an
 * INPUT_TYPE extra. sendCommand sends a command string; sendScan sends scan data together with an
 * int symbology.
 */
package o;

import android.content.Context;
import android.content.Intent;

public final class ScannerBroadcaster {

    public static void sendCommand(Context ctx, String configString) {
        Intent intent = new Intent();
        intent.setAction("com.taltelor.smartte.api.INPUT");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("com.taltelor.smartte.api.extra.INPUT_TYPE", "command");
        intent.putExtra("com.taltelor.smartte.api.extra.DATA", configString);
        ctx.sendBroadcast(intent);
    }

    /**
     * Unlike sendCommand, this method logs any failure at info level and swallows it, so
     * MessageFragment's scan handler still goes on to post its result.
     */
    public static void sendScan(Context ctx, String scan, int symbology) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.taltelor.smartte.api.INPUT");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.putExtra("com.taltelor.smartte.api.extra.INPUT_TYPE", "scan");
            intent.putExtra("com.taltelor.smartte.api.extra.DATA", scan);
            intent.putExtra("com.taltelor.smartte.api.extra.SYMBOLOGY", symbology);
            ctx.sendBroadcast(intent);
        } catch(Exception ex){
            Logger.info("sendSmartTEScanInput error ",ex);
        }
    }
}
