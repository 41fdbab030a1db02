/*
 * Chooses between local and remote module versions. It reads the local version through read and
 * the remote one through the three-argument lookup with true, storing both in the result. asBinder
 * becomes 0 when both are 0, -1 when local is at least remote, and 1 otherwise.
 */
package support;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferLocalOnTiePolicy implements DynamiteModule.RemoteActionCompatParcelizer {
    @Override
    public final DynamiteModule.RemoteActionCompatParcelizer.asBinder asInterface(Context context, String str, DynamiteModule.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer_2 versions) {
        DynamiteModule.RemoteActionCompatParcelizer.asBinder result = new DynamiteModule.RemoteActionCompatParcelizer.asBinder();
        result.RemoteActionCompatParcelizer = versions.read(context, str);
        int remoteVersion = versions.RemoteActionCompatParcelizer(context, str, true);
        result.read = remoteVersion;
        int localVersion = result.RemoteActionCompatParcelizer;
        // Selection: 0 = none available, -1 = local, 1 = remote
        if (localVersion == 0 && remoteVersion == 0) {
            result.asBinder = 0;
            return result;
        }
        // Ties go to local: local 3 and remote 3 give -1, while local 2 and remote 5 give 1.
        if (localVersion >= remoteVersion) {
            result.asBinder = -1;
        } else {
            result.asBinder = 1;
        }
        return result;
    }
}
