/*
 * Reads the app's own versionCode from the package manager and returns it as a string, or logs the
 * lookup failure and returns an empty string; it also gives a locale's BCP 47 language tag.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Locale;

public final class AppVersions {
    private static final TaggedLogger LOG = new TaggedLogger("CommonUtils", "");

    public static String appVersion(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            TaggedLogger logger = LOG;
            String message = "Exception thrown when trying to get app version ".concat(e.toString());
            // Level 6 is Log.ERROR, so the message is logged only when error logging is enabled
            // for the tag, with the logger's prefix put in front when one is set.
            if (Log.isLoggable(logger.tag, 6)) {
                String prefix = logger.prefix;
                Log.e("CommonUtils", prefix != null ? prefix.concat(message) : message);
            }
            return "";
        }
    }

    public static String languageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
