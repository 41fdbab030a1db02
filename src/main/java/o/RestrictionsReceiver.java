package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;

import app.ConfigBase;

/**
 * Applies the managed configuration (app restrictions set by an EMM) to the agent config, at start
 * and on each APPLICATION_RESTRICTIONS_CHANGED broadcast.
 */
public final class RestrictionsReceiver {
    public RestrictionsManager restrictionsManager;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            processRestrictions(restrictionsManager.getApplicationRestrictions());
        }
    };

    /**
     * Merges the restrictions into the config and saves it when a value changed.
     */
    public static void processRestrictions(Bundle restrictions) {
        EvolveConfig config = EvolveConfig.getInstance();
        if (config.applyBundle(restrictions, ConfigBase.MergeMode.merge)) {
            config.save();
        }
    }
}
