package o;

import android.content.Intent;

/** What can start an activity for a result. */
public interface ActivityHost {
    void startActivityForResult(Intent intent, int requestCode);
}
