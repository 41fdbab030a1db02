/*
 * Chooses between local and remote module versions, preferring remote on ties. Unlike the other
 * remote-first policy, the flag passed to the remote lookup depends on the local result. Both
 * versions are stored in the result.
 */
package support;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferRemoteOnTieWithLocalCheckPolicy implements DynamiteModule.RemoteActionCompatParcelizer {
    @Override
    public final DynamiteModule.RemoteActionCompatParcelizer.asBinder asInterface(Context context, String str, DynamiteModule.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer_2 versions) {
        DynamiteModule.RemoteActionCompatParcelizer.asBinder result = new DynamiteModule.RemoteActionCompatParcelizer.asBinder();
        result.RemoteActionCompatParcelizer = versions.read(context, str);
        int localVersion = result.RemoteActionCompatParcelizer;
        // When a local version exists, the remote lookup is made with false; only when the local
        // version is 0 is it made with true. What the flag changes is decided inside the lookup.
        if (localVersion != 0) {
            result.read = versions.RemoteActionCompatParcelizer(context, str, false);
        } else {
            result.read = versions.RemoteActionCompatParcelizer(context, str, true);
        }
        // Selection: 0 = none available, -1 = local, 1 = remote
        if (localVersion == 0 && result.read == 0) {
            result.asBinder = 0;
            return result;
        }
        // For example, local 0 and remote 0 return 0 early, local 2 and remote 2 give 1, and local
        // 5 and remote 1 give -1.
        if (result.read >= localVersion) {
            result.asBinder = 1;
        } else {
            result.asBinder = -1;
        }
        return result;
    }
}
