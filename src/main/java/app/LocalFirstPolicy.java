/*
 * Version policy that prefers the value from versions.zza and consults versions.zzb only when that
 * value is zero. A nonzero zza value is stored as localVersion and selects -1, and zzb is then
 * never called. Otherwise zzb's value is stored as remoteVersion, and selection is set to 1 only
 * when that value is nonzero; when both are zero, selection is left unset.
 */
package app;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class LocalFirstPolicy implements DynamiteModule.VersionPolicy {
    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String str, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        int localVersion = versions.zza(context, str);
        result.localVersion = localVersion;
        if (localVersion != 0) {
            result.selection = -1;
        } else {
            int remoteVersion = versions.zzb(context, str, true);
            result.remoteVersion = remoteVersion;
            if (remoteVersion != 0) {
                result.selection = 1;
            }
        }
        return result;
    }
}
