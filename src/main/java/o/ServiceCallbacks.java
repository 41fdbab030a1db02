/*
 * Binder interface with three callbacks, each carrying a status code plus a binder, an extras
 * bundle or connection info.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.zzj;

public interface ServiceCallbacks extends IInterface {
   void onPostInitComplete(int statusCode, IBinder binder, Bundle extras);

   void onStatusWithExtras(int statusCode, Bundle extras);

   void onPostInitWithConnection(int statusCode, IBinder binder, zzj connectionInfo);
}
