package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import evolve.EvolveApiService;

public final class IoBroadcastReceiver extends BroadcastReceiver {


    @Override
    public final void onReceive(final Context context, final Intent intent) {

        try {
            final boolean keepGoing;
            if (intent == null) {
                keepGoing = false;
                Logger.error("IoBroadcastReceiver.onReceive(): Null Intent!");
            } else if (intent.getAction() == null) {
                keepGoing = false;
                Logger.error("IoBroadcastReceiver.onReceive(): Null Intent Action!");
            } else if (intent == null)
                keepGoing = false;                          // Should not happen here, but for clarity of logic
            else {

                // Check the hashCode of the extras minus the ei_prov_code to validate the original source intent
                final int ei_prov_code;
                ei_prov_code = intent.getIntExtra("ei_prov_code", 0);
                final Bundle extras = (intent.getExtras() == null) ? new Bundle() : intent.getExtras();

                // Hash a copy of the extras, so the incoming intent is forwarded unchanged
                final Bundle wrapped = (Bundle) extras.clone();

                // Drop list-valued extras before hashing
                for (final String key : new ArrayList<String>(wrapped.keySet())) {
                    final Object value = wrapped.get(key);
                    if (value != null && value.getClass() == ArrayList.class)
                        wrapped.remove(key);
                }

                // The code itself is hashed as zero
                wrapped.putInt("ei_prov_code", 0);
                if (ei_prov_code != wrapped.toString().hashCode()) {
                    keepGoing = false;
                } else {
                    keepGoing = true;
                }
                if (keepGoing) {
                    Logger.logIntent("IoBroadcastReceiver.onReceive(): ", intent);
                    EvolveApiService.sendProcessApiIntent(context, intent);
                } else
                    Logger.error("IoBroadcastReceiver.onReceive(): Evolve API Intent not authentic");
            }
        } catch (Exception e) {
            Logger.error("Exception in IoBroadcastReceiver.onReceive(): " + e);
        }
    }


}
