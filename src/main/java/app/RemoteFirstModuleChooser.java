/*
 * DynamiteModule version policy that picks the remote module whenever its version is nonzero and
 * falls back to the local one only when the remote version is 0.
 */
package app;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class RemoteFirstModuleChooser implements DynamiteModule.VersionPolicy {
    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        int remoteVersion = versions.zzb(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            result.selection = 1;
        } else {
            int localVersion = versions.zza(context, moduleId);
            result.localVersion = localVersion;
            // localVersion is read only on this fallback path, and when both versions are 0 the
            // selection keeps SelectionResult's default.
            if (localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }
}
