/*
 * Serves the modality interface from inside the app: a host binds to getBinder, and
 * getInterfaceName supplies the token that callers must match. isReady always answers true.
 * isShowingDialog reports whether the "inqueue" queue holds any entries, first reloading the log
 * path and config if the logger has not loaded. show asks InMessageService to send the next
 * message with a FORCE_MODALITY extra.
 */
package com.taltelor.evolve.api;

import android.os.Bundle;
import android.os.IBinder;

import com.taltelor.evolve.Evolve;

import common.QueueCounter;
import o.EvolveConfig;
import o.InMessageService;
import o.Logger;

public class Modality
{
    private static final String TAG = Modality.class.getSimpleName();

    private final IModality.Stub binder = new IModality.Stub()
    {
        @Override
        public boolean isReady()
        {
            Logger.info(TAG + "isReady()");
            return true;
        }

        @Override
        public boolean isShowingDialog()
        {

            Logger.getInstance();

            // The reload runs only when the logger reports that it has not loaded, so an already
            // loaded logger keeps its current path and config.
            if( !Logger.getInstance().isLoaded() )
            {
                Logger.warn(TAG + ".isShowingDialog potential config location change, reloading" );
                Logger.getInstance().resolveLogPath( Evolve.getContext() );
                EvolveConfig.getInstance().reload();
            }

            long queueSize = new QueueCounter( Logger.getInstance(), "inqueue").count();
            Logger.info(TAG + "isShowingDialog() q = " + queueSize );

            // A count of 0 gives false; a count of 1 or more gives true.
            return queueSize > 0;
        }

        @Override
        public void show()
        {
            Logger.info(TAG + "show()");

            Bundle extras = new Bundle();
            extras.putString( "FORCE_MODALITY", "1");
            InMessageService.sendNextWithExtras(Evolve.getContext(), extras);
        }
    };

    public IBinder getBinder()
    {
        return binder;
    }

    public String getInterfaceName()
    {
        return IModality.DESCRIPTOR;
    }
}
