package o;

import android.content.Context;
import android.content.Intent;

public class FetchCoreSyncService extends BaseIntentService {
    public FetchCoreSyncService() {
        super("FetchCoreSyncService");
    }

    public static void enqueueSync(Context context, Class cls) {
        ServiceLauncher.enqueueWork(context, FetchCoreSyncService.class, "com.taltelor.device.evolve.fetchcore.action.SYNC", cls);
    }

    public static void scheduleSync(Context context, int i) {
        new ServiceScheduler();
        ServiceScheduler.schedule(context.getApplicationContext(), FetchCoreSyncService.class, i, "com.taltelor.device.evolve.fetchcore.action.SYNC");
    }

    public static void startSync(Context context) {
        new ServiceScheduler();
        ServiceScheduler.start(context.getApplicationContext(), FetchCoreSyncService.class, "com.taltelor.device.evolve.fetchcore.action.SYNC");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null intents and any other action are ignored.
        if (intent != null && "com.taltelor.device.evolve.fetchcore.action.SYNC".equals(intent.getAction())) {
            AppLog.info("Fetchcore sync service handleActionSync");
            MapDataService mapDataService = new MapDataService();
            Context baseContext = getBaseContext();
            ConfigStore config = ServiceRegistry.getConfig();
            try {
                // The endpoint defaults to empty, and an empty endpoint skips the sync with only a
                // debug log.
                String endpoint = config.getString("[fetchcore]map_endpoint", "");
                if(TextUtil.isEmpty(endpoint)) {
                    AppLog.debug("MapData no end point configured");
                    return;
                }
                MapSyncTask mappingAdapter = new MapSyncTask(mapDataService, endpoint, baseContext);
                // The sync runs on its own thread, so the intent counts as handled once the thread
                // starts, not when the sync completes.
                new Thread(mappingAdapter).start();
            } catch (Exception e) {
                AppLog.info("Exception in ControlAPI.controlProcessIntent(): ", e);
            }
        }
    }
}
