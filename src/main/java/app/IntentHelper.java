package app;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import o.HexStrings;

/**
 * Turns a completed request into its response broadcast: the action and category named by the
 * request's RESPONDTOACTION and RESPONDTOCATEGORY (default category DEFAULT). A request handed on
 * without its action (ControlApi keeps it in the "action" extra) goes back to that action. Then
 * the intent is signed as a calling app signs an API intent: ei_prov_code is the hash that
 * IoBroadcastReceiver computes over the final extras. A request that goes back unaddressed to its
 * own action keeps the caller's code, so it is not taken as a new request.
 */
public final class IntentHelper {
    public static void prepare(Intent intent) {
        String action = intent.getStringExtra("RESPONDTOACTION");
        if (HexStrings.isNullOrEmpty(action) && intent.getAction() == null)
            action = intent.getStringExtra("action");
        if (!HexStrings.isNullOrEmpty(action))
            intent.setAction(action);
        String category = intent.getStringExtra("RESPONDTOCATEGORY");
        intent.addCategory(HexStrings.isNullOrEmpty(category) ? Intent.CATEGORY_DEFAULT : category);
        if (HexStrings.isNullOrEmpty(action) && intent.hasExtra("ei_prov_code"))
            return;
        // The same steps as IoBroadcastReceiver: list-valued extras are left out, the code itself counts as zero
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        for (String key : new ArrayList<String>(extras.keySet())) {
            Object value = extras.get(key);
            if (value != null && value.getClass() == ArrayList.class)
                extras.remove(key);
        }
        extras.putInt("ei_prov_code", 0);
        intent.putExtra("ei_prov_code", extras.toString().hashCode());
    }
}
