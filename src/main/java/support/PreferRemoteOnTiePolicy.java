/*
 * Chooses between local and remote module versions but breaks ties toward remote. Both versions
 * are looked up with the remote flag true and stored. Both at 0 gives asBinder 0, remote at least
 * local gives 1, and anything else gives -1.
 */
package support;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferRemoteOnTiePolicy implements DynamiteModule.RemoteActionCompatParcelizer {
    @Override
    public final DynamiteModule.RemoteActionCompatParcelizer.asBinder asInterface(Context context, String str, DynamiteModule.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer_2 versions) {
        DynamiteModule.RemoteActionCompatParcelizer.asBinder result = new DynamiteModule.RemoteActionCompatParcelizer.asBinder();
        result.RemoteActionCompatParcelizer = versions.read(context, str);
        result.read = versions.RemoteActionCompatParcelizer(context, str, true);
        int localVersion = result.RemoteActionCompatParcelizer;
        // Selection: 0 = none available, -1 = local, 1 = remote
        if (localVersion == 0 && result.read == 0) {
            result.asBinder = 0;
            return result;
        }
        // For example, local 4 and remote 4 give 1, local 6 and remote 2 give -1, and local 0 and
        // remote 3 give 1.
        if (result.read >= localVersion) {
            result.asBinder = 1;
        } else {
            result.asBinder = -1;
        }
        return result;
    }
}
