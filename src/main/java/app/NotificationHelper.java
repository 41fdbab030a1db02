/*
 * Creates and reposts one app notification under id 1000. initialize() builds two channels, "info"
 * and "error", and two builders held in static fields, and it does this once per process.
 * updateNotification() then edits the text of a builder and reposts it, replacing any earlier one.
 * A notification is posted only when POST_NOTIFICATIONS is granted.
 */
package app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import o.Logger;

public final class NotificationHelper {
  /**
   * Static, so every instance shares these builders. initialize() skips setup when both are
   * already set.
   */
  public static androidx.core.app.NotificationCompat.Builder activeBuilder = null;
  public static androidx.core.app.NotificationCompat.Builder errorBuilder = null;
  private String tag = getClass().getSimpleName();

  public final void initialize(Context context, int defaultResource, Class activeClass) {
    Logger.debug(this.tag + ".initialize");
    if (activeBuilder != null && errorBuilder != null) {
      Logger.debug(this.tag + ".initialize already initialized");
      return;
    }
    Context aappcontext = context.getApplicationContext();
    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(aappcontext.getApplicationContext());
    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted. Only in that case is a
    // leftover id-1000 notification cleared.
    if (ActivityCompat.checkSelfPermission(aappcontext, "android.permission.POST_NOTIFICATIONS") != 0) {
      Logger.warn("Notification Permission POST_NOTIFICATIONS not granted");
    } else {
      notificationManagerCompat.cancel(1000);
    }
    createChannel(context.getApplicationContext(), "info");
    createChannel(context.getApplicationContext(), "error");
    errorBuilder = createBuilder(context.getApplicationContext(), "error", defaultResource, "Error", "", activeClass);
    activeBuilder = createBuilder(context.getApplicationContext(), "info", defaultResource, "Active", "Evolve is active in the background", activeClass);
  }

  /**
   * Priority -2 is PRIORITY_MIN. The notification is silent and is not dismissed when tapped, and
   * tapping it opens activeClass through createContentIntent.
   */
  private static androidx.core.app.NotificationCompat.Builder createBuilder(Context context, String channelId, int defaultResource, String builderTitle, String builderText, Class<?> activeClass) {
    PendingIntent pendingIntent = createContentIntent(context.getApplicationContext(), activeClass);
    return new androidx.core.app.NotificationCompat.Builder(context, channelId).setSmallIcon(defaultResource).setContentTitle(builderTitle).setContentText(builderText).setPriority(-2).setSilent(true).setContentIntent(pendingIntent).setAutoCancel(false);
  }

  /**
   * Builds an intent that launches activeClass in the app's own package with the extra
   * start=fullsystem. NEW_TASK with CLEAR_TASK replaces any existing task of that activity.
   */
  private static PendingIntent createContentIntent(Context context, Class<?> activeClass) {
    Intent intent = new Intent();
    Context appContext = context.getApplicationContext();
    intent.setPackage(appContext.getPackageName());
    intent.setClass(appContext, activeClass);
    intent.setAction("android.intent.action.MAIN");
    intent.putExtra("start", "fullsystem");
    intent.addCategory("android.intent.category.DEFAULT");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // From Android 12 (S) a PendingIntent must state its mutability explicitly. API 23 to 30 get
    // FLAG_IMMUTABLE, and older releases, where that flag is missing, get FLAG_UPDATE_CURRENT.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      return PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_MUTABLE);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
    return PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * A null builder makes this a no-op. The text is always replaced, but the title only when it is
   * non-empty. Without permission the builder is still edited but nothing is posted.
   */
  public final void updateNotification(Context context, androidx.core.app.NotificationCompat.Builder notificationBuilder, String title, String text, Class cls) {
    Context aappcontext = context.getApplicationContext();
    if (notificationBuilder != null) {
      notificationBuilder.setContentText(text);
      if (!StringUtil.isNullOrEmpty(title)) {
        notificationBuilder.setContentTitle(title);
      }
      NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(aappcontext);
      if (ActivityCompat.checkSelfPermission(aappcontext, "android.permission.POST_NOTIFICATIONS") != 0) {
        Logger.warn("Notification Permission POST_NOTIFICATIONS not granted");
        return;
      }
      // The content intent is rebuilt for cls, so the tap target can differ between calls.
      notificationBuilder.setContentIntent(createContentIntent(aappcontext, cls));
      notificationManagerCompat.cancel(1000);
      Logger.debug(this.tag + ".updateNotification prev notifications cancelled, creating new one");
      notificationManagerCompat.notify(1000, notificationBuilder.build());
    }
  }

  /**
   * Channels exist only on Android O and later, so older releases do nothing here. A new channel
   * uses its id as its display name and importance 1 (IMPORTANCE_MIN). If the channel already
   * exists, every notification the app has posted is cancelled instead.
   */
  private void createChannel(Context context, String channelId) {
    Context appContext = context.getApplicationContext();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
      if (notificationManager.getNotificationChannel(channelId) == null) {
        NotificationChannel channel = new NotificationChannel(channelId, channelId, 1);
        channel.setDescription("Evolve events");
        notificationManager.createNotificationChannel(channel);
        return;
      }
      Logger.debug(this.tag + ".createNotificationChannel channel already created");
      notificationManager.cancelAll();
    }
  }
}
