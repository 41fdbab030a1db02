package app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import o.DataWedgeSession;

/** The app's DataWedge profile: created and read through a DataWedgeSession session, enabled by SET_CONFIG. */
public final class DataWedgeProfileManager {
    public static String profileName = "Evolve";
    public final DataWedgeSession session = new DataWedgeSession();

    /** Creates the profile (mode 0) with intent output on the given action, if none links this app. */
    public final void sendAction(Context context, String action) {
        session.configure(context, 0, action);
    }

    public final void setProfileEnabled(Context context, boolean enabled) {
        Bundle config = new Bundle();
        config.putString("PROFILE_NAME", profileName);
        config.putString("PROFILE_ENABLED", enabled ? "true" : "false");
        config.putString("CONFIG_MODE", "UPDATE");
        Intent i = new Intent();
        i.setAction("com.symbol.datawedge.api.ACTION");
        i.putExtra("com.symbol.datawedge.api.SET_CONFIG", config);
        context.sendBroadcast(i);
    }
}
