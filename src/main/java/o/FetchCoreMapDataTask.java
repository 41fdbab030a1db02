package o;

import android.content.Context;
import android.content.SharedPreferences;

public final class FetchCoreMapDataTask implements Runnable {
    private MapData owner;
    private Context context;
    private String input;

    @Override
    public final void run() {
        MapData owner = this.owner;
        String input = this.input;
        Context context = this.context;
        String data = MapData.getMapDataFromEndpoint(input);
        // When the data is empty, nothing is written, and the earlier data and sync time
        // remain.
        if (!HexStrings.isNullOrEmpty(data)) {
            SharedPrefsStore unused = owner.model;
            // Mode 0 is private mode.
            SharedPreferences.Editor edit = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).edit();
            edit.putString("FETCH_CORE_MAP_DATA", data);
            edit.apply();
            SharedPrefsStore unused2 = owner.model;
            String lastSync = Long.toString(System.currentTimeMillis());
            // Each apply updates memory at once and writes to disk in the background. The two keys
            // are saved by separate edits.
            SharedPreferences.Editor edit2 = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).edit();
            edit2.putString("FETCH_CORE_MAP_DATA_LAST_SYNC", lastSync);
            edit2.apply();
        }
    }

    public FetchCoreMapDataTask(MapData owner, String input, Context context) {
        this.owner = owner;
        this.input = input;
        this.context = context;
    }
}
