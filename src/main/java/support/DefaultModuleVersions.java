/*
 * Supplies module version lookups by forwarding each call to a static DynamiteModule method. read
 * goes to onTransact, and the three-argument method goes to asInterface with its flag passed
 * through unchanged.
 */
package support;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DefaultModuleVersions implements DynamiteModule.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer_2 {
    @Override
    public final int read(Context context, String str) {
        return DynamiteModule.onTransact(context, str);
    }

    @Override
    public final int RemoteActionCompatParcelizer(Context context, String str, boolean z) {
        return DynamiteModule.asInterface(context, str, z);
    }
}
