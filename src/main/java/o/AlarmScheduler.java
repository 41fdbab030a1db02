/*
 * Starts and stops a repeating alarm that launches service cls with the given action; cancel
 * rebuilds the same intent and request code 0, so it matches the PendingIntent that schedule
 * registered.
 */
package o;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public final class AlarmScheduler {
    public static void schedule(Context context, Class cls, int intervalSeconds, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        Intent intent = new Intent(action);
        intent.setClass(context, cls);
        intent.setPackage(context.getPackageName());
        // The first firing is due at once, then every intervalSeconds * 1000 ms, so 60 gives
        // 60000; the product is an int and overflows above 2,147,483 seconds.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), intervalSeconds * 1000, PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_MUTABLE));
    }

    public static void cancel(Context context, Class cls, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        Intent intent = new Intent(action);
        intent.setClass(context, cls);
        intent.setPackage(context.getPackageName());
        PendingIntent service = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_MUTABLE);
        alarmManager.cancel(service);
    }
}
