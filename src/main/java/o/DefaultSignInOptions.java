/*
 * Immutable options value for a Google Play services API with one shared DEFAULT instance. The
 * package-private constructor sets every boolean field to false and every String and Long field to
 * null. Since equals and hashCode treat all instances alike, any instance behaves as DEFAULT when
 * compared or hashed.
 */
package o;

import java.util.Arrays;

public final class DefaultSignInOptions implements com.google.android.gms.common.api.Api.ApiOptions.Optional {
    public static final DefaultSignInOptions DEFAULT = new DefaultSignInOptions();
    private final boolean IconCompatParcelizer;
    private final Long MediaBrowserCompatMediaItem;
    private final boolean asBinder;
    private final boolean asInterface;
    private final String onConnected;
    private final String onConnectionFailed;
    private final Long onConnectionSuspended;
    private final String read;
    private final boolean write;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSignInOptions)) {
            return false;
        }
        // Every instance holds the same constant values, so any two are equal.
        DefaultSignInOptions loadfromattributesUnused = null;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array of four false and five null entries, so every instance returns the
        // same value, which keeps it consistent with equals.
        Object[] objArr = new Object[]{Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null};
        return Arrays.hashCode(objArr);
    }

    DefaultSignInOptions() {
        this.asInterface = false;
        this.asBinder = false;
        this.read = null;
        this.IconCompatParcelizer = false;
        this.write = false;
        this.onConnected = null;
        this.onConnectionFailed = null;
        this.onConnectionSuspended = null;
        this.MediaBrowserCompatMediaItem = null;
    }
}
