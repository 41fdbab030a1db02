/*
 * DynamiteModule version policy that reads the local version through versions.zza and the remote
 * version through versions.zzb. It stores both and a selection on the result: -1, 1 or 0.
 */
package app;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleChooser implements DynamiteModule.VersionPolicy {
    // keeps the local module unless the remote one is newer
    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        int remoteVersion;
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        int localVersion = versions.zza(context, moduleId);
        result.localVersion = localVersion;
        int comparedLocal = 0;
        // The boolean passed to zzb is true only when no local version was found.
        if (localVersion != 0) {
            remoteVersion = versions.zzb(context, moduleId, false);
            result.remoteVersion = remoteVersion;
        } else {
            remoteVersion = versions.zzb(context, moduleId, true);
            result.remoteVersion = remoteVersion;
        }
        int storedLocal = result.localVersion;
        // With no local version, any nonzero remote wins because comparedLocal stays 0. Local 3
        // against remote 5 gives 1, local 5 against remote 5 gives -1, and both 0 gives 0.
        if (storedLocal == 0) {
            if (remoteVersion == 0) {
                result.selection = 0;
                return result;
            }
        } else {
            comparedLocal = storedLocal;
        }
        if (comparedLocal >= remoteVersion) {
            result.selection = -1;
        } else {
            result.selection = 1;
        }
        return result;
    }
}
