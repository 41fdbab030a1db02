package o;

import android.content.Context;
import android.content.SharedPreferences;

public final class trimToSize implements Runnable {
    private sizeOf owner;
    private Context context;
    private String input;

    @Override
    public final void run() {
        sizeOf owner = this.owner;
        String input = this.input;
        Context context = this.context;
        String data = sizeOf.onTransact(input);
        // When keyAt.read rejects the data, nothing is written, and the earlier data and sync time
        // remain.
        if (!keyAt.read(data)) {
            popFirst unused = owner.read;
            // Mode 0 is private mode.
            SharedPreferences.Editor edit = context.getSharedPreferences(popFirst.read, 0).edit();
            edit.putString("FETCH_CORE_MAP_DATA", data);
            edit.apply();
            popFirst unused2 = owner.read;
            String lastSync = Long.toString(System.currentTimeMillis());
            // Each apply updates memory at once and writes to disk in the background. The two keys
            // are saved by separate edits.
            SharedPreferences.Editor edit2 = context.getSharedPreferences(popFirst.read, 0).edit();
            edit2.putString("FETCH_CORE_MAP_DATA_LAST_SYNC", lastSync);
            edit2.apply();
        }
    }

    public trimToSize(sizeOf owner, String input, Context context) {
        this.owner = owner;
        this.input = input;
        this.context = context;
    }
}
