/*
 * Picks the remote module whenever the remote lookup, called with false, reports a nonzero
 * version. The local version is never looked up or assigned here, and asBinder stays 0 when the
 * remote version is 0.
 */
package support;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferRemotePolicy implements DynamiteModule.RemoteActionCompatParcelizer {
    @Override
    public final DynamiteModule.RemoteActionCompatParcelizer.asBinder asInterface(Context context, String str, DynamiteModule.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer_2 versions) {
        DynamiteModule.RemoteActionCompatParcelizer.asBinder result = new DynamiteModule.RemoteActionCompatParcelizer.asBinder();
        result.read = versions.RemoteActionCompatParcelizer(context, str, false);
        result.asBinder = 0;
        if (result.read != 0) {
            result.asBinder = 1;
        }
        return result;
    }
}
