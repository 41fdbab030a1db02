// Stand-in for Zebra EMDK for Android EMDKManager (not served by a public registry): no EMDK service on this host, so it never opens.
package com.symbol.emdk;

import android.content.Context;

public final class EMDKManager {
    public enum FEATURE_TYPE { PROFILE }

    public interface EMDKListener {
        void onOpened(EMDKManager manager);

        void onClosed();
    }

    public static EMDKResults getEMDKManager(Context context, EMDKListener listener) {
        return new EMDKResults("FAILURE");
    }

    public Object getInstance(FEATURE_TYPE type) {
        return null;
    }

    public void release() {
    }
}
