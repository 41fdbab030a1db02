package o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Starts one of the app's services with an action and extras, on behalf of the named caller. */
final class ServiceLauncher {
    static void startServiceWithExtras(Context context, Class<?> service, String action, Bundle extras, Class<?> caller) {
        Logger.debug(caller.getSimpleName() + " starting " + service.getSimpleName() + " " + action);
        context.startService(new Intent(action, null, context, service).putExtras(extras));
    }
}
