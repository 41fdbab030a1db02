/*
 * Timer task that ends a display once its result is handled. It reads CALLBACKACTIVITYPACKAGE and
 * CALLBACKACTIVITYCLASS from the activity's original intent and, when both are non-empty and the
 * component passes isExternallyLaunchable, starts that component as a launcher main activity in a
 * new task. It then finishes the display activity in every case. A component in another package is
 * accepted without a check, while one in this app's own package must be exported.
 */
package o;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.TimerTask;

final class ClearDisplayTask extends TimerTask {

    private DisplayActivity activity;

    ClearDisplayTask(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Logger.info(DisplayActivity.TAG+ ".endNow, finishing current activity");

        // start calling activity on timeout only when package and class are defined
        String pkg = activity.originalIntent.getStringExtra("CALLBACKACTIVITYPACKAGE");
        String clazz = activity.originalIntent.getStringExtra("CALLBACKACTIVITYCLASS");

        // Both extras must be present before a ComponentName is built, so a message without a
        // callback just finishes the display.
        if (! HexStrings.isNullOrEmpty(pkg) && ! HexStrings.isNullOrEmpty(clazz)
                && isExternallyLaunchable(new ComponentName(pkg, clazz))) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(pkg, clazz));
            // setFlags replaces any flags the intent already had, leaving only NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }

        activity.finish();

    }

    // activities of this package are only started when other apps may start them too
    private boolean isExternallyLaunchable(ComponentName component) {
        // Example: a callback naming a non-exported activity of this app is skipped, and a class
        // this package lacks throws NameNotFoundException and is skipped too; in both cases the
        // display still finishes.
        if (!component.getPackageName().equals(activity.getPackageName())) {
            return true;
        }
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(component, 0);
            return info.exported;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
