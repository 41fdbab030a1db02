package o;

import android.content.pm.PackageManager;
import android.os.Build;

import com.taltelor.evolve.Evolve;

import java.util.Locale;

public final class UnhandledExceptionLogger implements Thread.UncaughtExceptionHandler {
    /**
     * Static, so every instance shares one saved handler.
     */
    private static Thread.UncaughtExceptionHandler previousHandler;

    public UnhandledExceptionLogger(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        // only the first handler handed in is kept
        if (previousHandler != null) {
            return;
        }
        previousHandler = uncaughtExceptionHandler;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        String str;
        // The stack trace is printed first, so it appears even if the device or version lookups
        // below fail.
        th.printStackTrace();
        String str2 = Build.MODEL;
        String str3 = Build.MANUFACTURER;
        // Avoids doubling the maker name: model "AB-1" from maker "AB" stays "AB-1", otherwise
        // "Maker AB-1".
        if (!str2.startsWith(str3)) {
            str = str3 + " " + str2;
        } else {
            str = str2;
        }
        PackageManager packageManager = Evolve.getContext().getPackageManager();
        // Stays "(null)" when there is no package manager or the package name is not found.
        String str4 = "(null)";
        if (packageManager != null) {
            try {
                str4 = packageManager.getPackageInfo(Evolve.getContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        Logger.error(String.format(Locale.getDefault(), "Unhandled exception\nAndroid Version:%d\nDevice Model: %s \nApp Version:%s", Integer.valueOf(Build.VERSION.SDK_INT), str, str4), th);
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = previousHandler;
        // Hands off to the saved handler; without one the process exits with status 1.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        } else {
            System.exit(1);
        }
    }
}
