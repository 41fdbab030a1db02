/*
 * Schedules repeating wakeup alarms for event trackers and, when an alarm fires, runs every
 * tracker whose mask includes that alarm. ACTIONS and INTERVALS_SECONDS are parallel arrays
 * indexed by alarm ids 0 to 5, and mask bits 8 through 256 map onto those ids in order. start
 * cancels all six alarms, then creates at most one alarm per id, shared by every tracker that asks
 * for it. onHandleIntent turns the action back into a mask bit and alarm id, collects from
 * trackers still inside their duration window, and cancels the alarm when none qualified. Trackers
 * are created anew on each call, so no tracker state survives between alarms.
 */
package common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.taltelor.evolve.Evolve;

import java.util.ArrayList;
import java.util.Arrays;

import app.BackgroundIntentService;
import app.RebootEvent;
import o.MovementFeature;
import o.SharedPrefsStore;
import o.WifiNetworkReporter;

public class EventCollectorService extends BackgroundIntentService {

    /**
     * The position in this array is the alarm id, so its order must stay aligned with
     * INTERVALS_SECONDS and with the mask bits used in start and onHandleIntent.
     */
    private static final String[] ACTIONS = {
            "com.taltelor.evolve.events.action.ACTION_1_SECOND_ALARM",
            "com.taltelor.evolve.events.action.ACTION_1_MINUTES_ALARM",
            "com.taltelor.evolve.events.action.ACTION_1_HOUR_ALARM",
            "com.taltelor.evolve.events.action.ACTION_3_HOURS_ALARM",
            "com.taltelor.evolve.events.action.ACTION_8_HOURS_ALARM",
            "com.taltelor.evolve.events.action.ACTION_24_HOURS_ALARM"
    };

    /**
     * Repeat interval in seconds for each alarm id; for example, id 3 is 3 * 3600 = 10800 seconds,
     * converted to milliseconds when scheduled.
     */
    private static final int[] INTERVALS_SECONDS = {
            1,
            60,
            3600,
            3 * 3600,
            8 * 3600,
            24 * 3600
    };

    public EventCollectorService() {
        super("EventCollectorSchedule");
    }

    /**
     * Cancels all alarms and schedules the ones needed by the event trackers.
     *
     * @param appContext an instance of {@link Context} object
     */
    public static void start(Context appContext) {
        AlarmManager manager = (AlarmManager) appContext.getSystemService(ALARM_SERVICE);

        // Cancelling first means an alarm id that no tracker's mask names any more stays off.
        for (int alarmId = 0; alarmId < ACTIONS.length; ++alarmId) {
            cancelAlarm(appContext, alarmId);
        }

        ArrayList<EventTracker> events = getEvents();
        // Records which alarm ids already have an alarm, so trackers that share an id reuse a
        // single alarm.
        boolean[] createdAlarms = new boolean[ACTIONS.length];
        Arrays.fill(createdAlarms, false);

        for (EventTracker tracker : events) {
            int mask = tracker.getAlarmMask();
            ArrayList<Integer> alarmIds = new ArrayList<>();
            // Example: a mask of 32 | 256 = 288 yields alarm ids 2 and 5, the hourly and daily
            // alarms.
            if ((mask & 8) != 0) alarmIds.add(0);
            if ((mask & 16) != 0) alarmIds.add(1);
            if ((mask & 32) != 0) alarmIds.add(2);
            if ((mask & 64) != 0) alarmIds.add(3);
            if ((mask & 128) != 0) alarmIds.add(4);
            if ((mask & 256) != 0) alarmIds.add(5);

            for (Integer alarmId : alarmIds) {
                // Each tracker is told about every id it uses, even when another tracker already
                // created that alarm.
                tracker.onAlarmScheduled(alarmId);

                if (!createdAlarms[alarmId]) {
                    Intent intent = new Intent(appContext, EventCollectorService.class);
                    intent.setAction(ACTIONS[alarmId]);
                    // The pending intent is identified by component and action, so cancelAlarm can
                    // rebuild an equal one and cancel it.
                    PendingIntent pendingIntent = PendingIntent.getService(
                            appContext,
                            0,
                            intent,
                            PendingIntent.FLAG_MUTABLE
                    );

                    // The first run is due at once, and the int product stays in range because the
                    // largest interval, 86400 seconds, gives 86,400,000 ms.
                    manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), INTERVALS_SECONDS[alarmId] * 1000, pendingIntent);
                    createdAlarms[alarmId] = true;
                }
            }
        }
    }

    /**
     * Builds a pending intent equal to the one start created for this id, then cancels it.
     */
    private static void cancelAlarm(Context context, int alarmId) {
        AlarmManager manager = (AlarmManager) context.getSystemService(ALARM_SERVICE);

        Intent intent = new Intent(context, EventCollectorService.class);
        intent.setAction(ACTIONS[alarmId]);
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
        );

        manager.cancel(pendingIntent);
    }

    /**
     * Get all available event listeners.
     *
     * @return an ArrayList of event listeners
     */
    private static ArrayList<EventTracker> getEvents() {
        new EventSession();
        ArrayList<EventTracker> events = new ArrayList<>();

        // Add all available event listeners.
        events.add(new BatteryLevelTracker());
        events.add(new WifiNetworkReporter());
        events.add(new RebootEvent());
        events.add(new MovementFeature());

        return events;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent == null) return;

        int validEvents = 0;
        String action = intent.getAction();
        int activeEvent = -1;
        int alarmId = -1;

        // An action not in ACTIONS leaves activeEvent at -1, which has every bit set, so any
        // tracker with a nonzero mask matches.
        if (ACTIONS[0].equals(action)){
            activeEvent = 8;
            alarmId = 0;
        } else if (ACTIONS[1].equals(action)){
            activeEvent = 16;
            alarmId = 1;
        } else if (ACTIONS[2].equals(action)){
            activeEvent = 32;
            alarmId = 2;
        } else if (ACTIONS[3].equals(action)){
            activeEvent = 64;
            alarmId = 3;
        } else if (ACTIONS[4].equals(action)){
            activeEvent = 128;
            alarmId = 4;
        } else if (ACTIONS[5].equals(action)){
            activeEvent = 256;
            alarmId = 5;
        }

        for (EventTracker tracker : getEvents()) {
            if (0 != (tracker.getAlarmMask() & activeEvent)) {
                long ttl = tracker.getDuration();
                // Key of the stored start time for this tracker and alarm; for example,
                // event_BatteryLevel_started_2 for the hourly alarm.
                String key = String.format("event_%s_started_%d", tracker.getName(), alarmId);
                new SharedPrefsStore();
                String strDate = Evolve.getAppContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).getString(key, "");
                // A missing value becomes 0, so the elapsed time is the full epoch time, and a
                // tracker with no recorded start is skipped unless its duration is that long.
                long started = strDate != null && !strDate.isEmpty() ? Long.parseLong(strDate) : 0L;

                // The stored start is read as epoch milliseconds. For example, with a duration of
                // 21600 the tracker collects until 21,600,000 ms, six hours, have passed since
                // that start.
                if (System.currentTimeMillis() - started <= ttl * 1000) {
                    tracker.collect();
                    ++validEvents;
                }
            }
        }

        // When no tracker was inside its window, this alarm stays stopped until start runs again.
        if (validEvents == 0) {
            cancelAlarm(getApplicationContext(), alarmId);
        }
    }

    /**
     * Cancels all six alarms without rescheduling any.
     */
    public static void cancelAll(Context context) {
        for (int alarmId = 0; alarmId < ACTIONS.length; ++alarmId) {
            cancelAlarm(context, alarmId);
        }
    }
}
