/*
 * Registers a broadcast receiver, choosing the overload according to what SdkLevel reports.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class ReceiverCompat extends ContextCompat {
    @Deprecated
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (SdkLevel.supportsReceiverFlags()) {
            return context.registerReceiver(receiver, filter, true != SdkLevel.supportsReceiverFlags() ? 0 : 2);
        }
        return context.registerReceiver(receiver, filter);
    }
}
