/*
 * Version source whose zza always returns the first constructor argument and whose zzb always
 * returns 0; the second constructor argument is not stored.
 */
package o;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class FixedModuleVersion implements DynamiteModule.VersionPolicy.IVersions {
    private final int version;

    public FixedModuleVersion(int i, int i2) {
        this.version = i;
    }

    @Override
    public final int zzb(Context context, String str, boolean z) {
        return 0;
    }

    @Override
    public final int zza(Context context, String str) {
        return this.version;
    }
}
