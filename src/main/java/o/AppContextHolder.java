package o;

import android.content.Context;

/** One holder of the application context, handed out by FACTORY (Play services' Wrappers shape). */
public final class AppContextHolder {
    public static final AppContextHolder FACTORY = new AppContextHolder(null);

    public final Context context;
    private AppContextHolder instance;

    private AppContextHolder(Context context) {
        this.context = context;
    }

    public synchronized AppContextHolder getInstance(Context context) {
        if (this.instance == null) {
            Context app = context.getApplicationContext();
            this.instance = new AppContextHolder(app != null ? app : context);
        }
        return this.instance;
    }
}
