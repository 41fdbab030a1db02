package com.taltelor.evolve.api;

import android.os.Bundle;
import android.os.IBinder;

import com.taltelor.evolve.Evolve;

import common.ActivityLauncher;
import common.ConfigManager;
import common.Diagnostics;
import common.QueueCounter;

public class Modality
{
    private static final String TAG = Modality.class.getSimpleName();

    /**
     * Remote callers reach these methods only through the binder returned by getBinder().
     */
    private final IModality.Stub binder = new IModality.Stub()
    {
        @Override
        public boolean isReady()
        {
            Diagnostics.info(TAG + "isReady()");
            return true;
        }

        @Override
        public boolean isShowingDialog()
        {

            Diagnostics.getConfig();

            // Config is reloaded before counting, so the queue is never counted against a config
            // that is not loaded.
            if( !Diagnostics.isConfigLoaded() )
            {
                Diagnostics.warn(TAG + ".isShowingDialog potential config location change, reloading" );
                Diagnostics.getConfig().load( Evolve.getContext() );
                ConfigManager.instance().reload();
            }

            long queueSize = new QueueCounter( Diagnostics.getConfig(), "inqueue").count();
            Diagnostics.info(TAG + "isShowingDialog() q = " + queueSize );

            // A dialog counts as showing whenever the "inqueue" queue holds at least one entry.
            return queueSize > 0;
        }

        @Override
        public void show()
        {
            Diagnostics.info(TAG + "show()");

            Bundle extras = new Bundle();
            // The launcher receives FORCE_MODALITY as the string "1", not a boolean.
            extras.putString( "FORCE_MODALITY", "1");
            ActivityLauncher.sendNextWithExtras(Evolve.getContext(), extras);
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
