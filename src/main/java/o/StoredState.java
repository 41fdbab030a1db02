/*
 * Keeps per-instance status values in memory and timing values in SharedPreferences. In-memory
 * getters and setters lock on the instance, so a read sees the last completed synchronized write.
 * Timing keys are built by appending a fixed suffix to keyPrefix.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltelor.evolve.Evolve;

public final class StoredState {
    /**
     * Prepended to every timing key; for example, prefix "a" gives "a_q_last_fail_time".
     */
    String keyPrefix;
    SharedPrefsStore store = new SharedPrefsStore();
    public Boolean flag = Boolean.FALSE;
    public String text = "";
    String value = "";
    Integer count = 0;
    Long timestamp = 0L;
    boolean enabled = false;

    public final boolean isFlag() {
        boolean booleanValue;
        synchronized (this) {
            booleanValue = this.flag.booleanValue();
        }
        return booleanValue;
    }

    public final String getText() {
        String str;
        synchronized (this) {
            str = this.text;
        }
        return str;
    }

    public final String getValue() {
        String str;
        synchronized (this) {
            // An empty stored value reads as "N/A".
            if (!HexStrings.isNullOrEmpty(this.value)) {
                str = this.value;
            } else {
                Evolve.getAppContext();
                str = "N/A";
            }
        }
        return str;
    }

    public final void setValue(String str) {
        synchronized (this) {
            this.value = str;
        }
    }

    public final int getCount() {
        int intValue;
        synchronized (this) {
            intValue = this.count.intValue();
        }
        return intValue;
    }

    public final void setCount(int i) {
        synchronized (this) {
            this.count = Integer.valueOf(i);
        }
    }

    public final long getTimestamp() {
        long longValue;
        synchronized (this) {
            longValue = this.timestamp.longValue();
        }
        return longValue;
    }

    public final long getLastSuccessTime() {
        // Unlike the in-memory getters, this takes no lock; each call reads storage through store.
        return this.store.getLong(Evolve.getAppContext(), this.keyPrefix + "_q_last_success_time").longValue();
    }

    public final long getLastFailTime() {
        return this.store.getLong(Evolve.getAppContext(), this.keyPrefix + "_q_last_fail_time").longValue();
    }

    public final void setLastFailTime(long time) {
        Context context = Evolve.getAppContext();
        String str = this.keyPrefix + "_q_last_fail_time";
        String timeText = Long.toString(time);
        // Mode 0 is Context.MODE_PRIVATE; the time is written as a decimal string, so 1500 becomes
        // "1500".
        SharedPreferences.Editor edit = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).edit();
        edit.putString(str, timeText);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        edit.apply();
    }
}
