package o;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.NotificationHelper;

public final class ServiceStarter {
    public enum StartResult {
        Foreground,
        Background,
        Error
    }

    private static final String TAG;
    private static final NotificationHelper helper;

    static {
        helper = new NotificationHelper();
        TAG = "ServiceHelper";
    }

    /**
     * Tries a plain start first. Background means it succeeded, Error means an unexpected failure.
     */
    public static StartResult startServiceSafely(Context context, Intent intent, Class clazz) {
        try {
            context.startService(intent);
            return StartResult.Background;
        } catch(IllegalStateException e) {
            Logger.debug(ServiceStarter.TAG + ".start IllegalStateException could not start in background, trying foreground for [" + intent + "]");
            // Background start was refused; retry as a foreground service with a notification.
            try {
                // Below API 26 nothing is retried, yet Foreground is still returned.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The notification is built only once and then reused by later calls.
                    if(NotificationHelper.activeBuilder == null || NotificationHelper.errorBuilder == null) {
                        ServiceStarter.helper.initialize(context.getApplicationContext(), 0x7F0800A8, clazz);
                    }
                    // The built notification travels to the service inside the intent.
                    intent.putExtra("EVOLVE_FOREGROUND_SERVICE_NOTIFICATION", NotificationHelper.activeBuilder.build());
                    context.startForegroundService(intent);
                }
            }
            catch(Exception foregroundException) {
                // Below API 31, failures of the foreground retry are not logged.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if((foregroundException instanceof ForegroundServiceStartNotAllowedException)) {
                        Logger.warn(ServiceStarter.TAG + " error starting foreground service while the application is in background [" + intent + "]" + foregroundException.getMessage());
                    }
                    else {
                        Logger.error(ServiceStarter.TAG + " error starting foreground service", foregroundException);
                    }
                }
            }

            // Foreground is returned whenever the plain start threw IllegalStateException, even if
            // the retry failed.
            return StartResult.Foreground;
        }
        catch(Exception e) {
            Logger.error(ServiceStarter.TAG + ".start service " + intent, e);
            return StartResult.Error;
        }
    }

    public static StartResult startServiceWithAction(Context context, Class clazz, String s, Class clazz1) {
        return ServiceStarter.startServiceSafely(context, ServiceStarter.createServiceIntent(context, clazz, s, null), clazz1);
    }

    public static StartResult startServiceWithExtras(Context context, Class clazz, String s, Bundle bundle, Class clazz1) {
        return ServiceStarter.startServiceSafely(context, ServiceStarter.createServiceIntent(context, clazz, s, bundle), clazz1);
    }

    public static Intent buildServiceIntent(Context context, Class clazz, String s) {
        return ServiceStarter.createServiceIntent(context, clazz, s, null);
    }

    /**
     * Builds an explicit intent bound to this package. A null bundle or action is simply left out.
     */
    private static Intent createServiceIntent(Context context, Class clazz, String s, Bundle bundle) {
        Intent intent = new Intent(context.getApplicationContext(), clazz);
        if(bundle != null) {
            intent.putExtras(bundle);
        }

        if(s != null) {
            intent.setAction(s);
        }

        intent.setPackage(context.getPackageName());
        return intent;
    }
}
