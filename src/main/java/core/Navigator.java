package core;

import android.content.Context;
import android.content.Intent;

/**
 * Opens an app screen from any context; the id names the screen's layout and goes along as an extra.
 */
public final class Navigator {
    public void open(Context context, int id, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("navigation_id", id);
        context.startActivity(intent);
    }
}
