/*
 * Reads the device Bluetooth MAC address from a Zebra OEM info content provider. It reports itself
 * available only when an EmdkComponent helper has been set. Both context and helper are package
 * fields filled in from outside, and getAddress returns null on any failure, including an unset
 * context.
 */
package app;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import core.MacAddressProvider;

import o.Logger;

public final class ZebraBluetoothManager implements MacAddressProvider {
    Context context;
    EmdkComponent helper;
    final String tag = "BluetoothManager";

    @Override
    public final String getAddress() {
        String string;
        Uri parse = Uri.parse("content://oem_info/oem.zebra.secure/bt_mac");
        try {
            Cursor query = this.context.getContentResolver().query(parse, null, null, null, null);
            // A missing or empty cursor is treated as a permission problem, and the cursor is
            // closed before null is returned.
            if (query == null || query.getCount() <= 0) {
                if (query != null) {
                    query.close();
                }
                Logger.error(this.tag + ".getAddress permission error.");
                string = null;
            } else {
                query.moveToFirst();
                string = query.getString(0);
                query.close();
                Log.i("about", "Device BT Mac : " + string);
            }
            return string;
        } catch (Exception e) {
            Log.e("about", "error getting oem info", e);
            return null;
        }
    }

    @Override
    public final boolean isAvailable() {
        return this.helper != null;
    }
}
