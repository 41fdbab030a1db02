// Stand-in for Zebra EMDK for Android EMDKManager (not served by a public registry): opens as the EMDK service of a Zebra device
// does, calling onOpened on the main thread with a manager whose PROFILE feature is a ProfileManager that checks each profile.
package com.symbol.emdk;

import android.content.Context;
import android.os.Handler;

public final class EMDKManager {
    public enum FEATURE_TYPE { PROFILE }

    public interface EMDKListener {
        void onOpened(EMDKManager manager);

        void onClosed();
    }

    private ProfileManager profileManager = new ProfileManager();

    private EMDKManager() {
    }

    public static EMDKResults getEMDKManager(Context context, EMDKListener listener) {
        new Handler(context.getMainLooper()).post(() -> listener.onOpened(new EMDKManager()));
        return new EMDKResults("SUCCESS");
    }

    /** The feature's manager; none once the manager is released. */
    public Object getInstance(FEATURE_TYPE type) {
        return type == FEATURE_TYPE.PROFILE ? profileManager : null;
    }

    public void release() {
        profileManager = null;
    }
}
