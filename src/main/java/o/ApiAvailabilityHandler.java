/*
 * Handles messages on the looper it was built on. A message whose what is 1 asks the toggle for an
 * int code from the application context, and if the toggle's onTransact(int) accepts that code,
 * hands the context and code back to the toggle. Any other what is only logged as a warning.
 */
package o;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class ApiAvailabilityHandler extends generateConfigDelta_locale{private final Context appContext;final ActionBarDrawerToggle toggle;
    public ApiAvailabilityHandler(ActionBarDrawerToggle googleApiAvailability,Context context){
        // Uses the constructing thread's looper, or the main looper when that thread has none, so
        // the handler can be built from any thread.
        super(Looper.myLooper()==null?Looper.getMainLooper():Looper.myLooper());
        this.toggle=googleApiAvailability;
        appContext=context.getApplicationContext();
    }
    @Override
    public final void handleMessage(Message msg){
        int i=msg.what;
        if(i!=1){
            Log.w("GoogleApiAvailability",new StringBuilder("Don't know how to handle this message: ").append(i).toString());
            return;
        } else{
            i=toggle.onTransact(appContext);
            if(toggle.onTransact(i)){
                toggle.onTransact(appContext,i);
                return;
            }
            return;
        }
    }
}
