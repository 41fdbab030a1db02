/*
 * Copies a list of title/text pairs into a bundle and sends it as a display-message action through
 * InMessageService. It picks the admin action when the bundle's TYPE is ADMIN.
 */
package o;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Locale;

import com.taltelor.evolve.Evolve;

public final class DisplayAPI {
    public static void showMultiTextMessage(ArrayList<Pair<String, String>> multiText, Bundle bundle) {
        int i;
        try {
            // Keys are numbered from 1, so two pairs write title1, text1, title2 and text2 into
            // the caller's own bundle.
            for (i = 0; i < multiText.size(); i++) {
                bundle.putString(String.format(Locale.ROOT, "title%d", new Object[]{Integer.valueOf(i + 1)}), multiText.get(i).first);
                bundle.putString(String.format(Locale.ROOT, "text%d", new Object[]{Integer.valueOf(i + 1)}), multiText.get(i).second);
            }
            bundle.putString("category", "com.taltelor.evolve.IQBroadcastMessage");
            String str;
            String message_type = bundle.getString("TYPE");
            // A missing TYPE is treated as empty, so it selects the normal display action; only an
            // exact ADMIN match picks the admin action.
            if (message_type == null) {
                message_type = "";
            }
            if ("ADMIN".contentEquals(message_type)) {
                str = "com.taltelor.evolve.messages.action.SHOW_DISPLAYADMINMESSAGE";
            } else {
                str = "com.taltelor.evolve.messages.action.SHOW_DISPLAYMESSAGE";
            }
            InMessageService.sendAction(Evolve.getContext(), str, new Intent().putExtras(bundle));
        } catch (Exception e) {
            Logger.error("Exception in DisplayAPI.displayMultiTextLayoutOnHostDevice(): " + e);
        }
    }
}
