/*
 * Starts a background map-data fetch when the SYNC action arrives. That action is either queued at
 * once through enqueueSync or fired later by an alarm set with scheduleSync. onHandleIntent reads
 * the map endpoint from EvolveConfig and returns early if none is set. Otherwise it hands a
 * FetchCoreMapDataTask to a new thread.
 */
package o;

import android.content.Context;
import android.content.Intent;

import app.BackgroundIntentService;

public class FetchCoreSyncService extends BackgroundIntentService {
    public FetchCoreSyncService() {
        super("FetchCoreSyncService");
    }

    public static void enqueueSync(Context context, Class cls) {
        // cls is passed through to ServiceStarter alongside the SYNC action.
        ServiceStarter.startServiceWithAction(context, FetchCoreSyncService.class, "com.taltelor.device.evolve.fetchcore.action.SYNC", cls);
    }

    public static void scheduleSync(Context context, int i) {
        new AlarmScheduler();
        // Passes the application context, and cancelSync passes the same service class and action
        // string.
        AlarmScheduler.schedule(context.getApplicationContext(), FetchCoreSyncService.class, i, "com.taltelor.device.evolve.fetchcore.action.SYNC");
    }

    public static void cancelSync(Context context) {
        new AlarmScheduler();
        AlarmScheduler.cancel(context.getApplicationContext(), FetchCoreSyncService.class, "com.taltelor.device.evolve.fetchcore.action.SYNC");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && "com.taltelor.device.evolve.fetchcore.action.SYNC".equals(intent.getAction())) {
            Logger.info("Fetchcore sync service handleActionSync");
            MapData mapDataService = new MapData();
            Context baseContext = getBaseContext();
            EvolveConfig config = EvolveConfig.getInstance();
            try {
                String endpoint = config.getValue("[fetchcore]map_endpoint", "");
                // An empty or missing endpoint setting means no fetch is started at all.
                if(HexStrings.isNullOrEmpty(endpoint)) {
                    Logger.debug("MapData no end point configured");
                    return;
                }
                FetchCoreMapDataTask mappingAdapter = new FetchCoreMapDataTask(mapDataService, endpoint, baseContext);
                // The fetch runs on its own thread, so onHandleIntent returns at once, and its
                // catch only sees failures raised before the thread starts.
                new Thread(mappingAdapter).start();
            } catch (Exception e) {
                Logger.info("Exception in ControlAPI.controlProcessIntent(): ", e);
            }
        }
    }
}
