package app;

import android.net.Uri;

import com.google.android.gms.common.internal.Objects;

/**
 * Key of an image request: targets with equal keys load the same image Uri.
 */
final class ImageDelegate {
    final Uri source;

    ImageDelegate(Uri source) {
        this.source = source;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ImageDelegate && Objects.equal(((ImageDelegate) o).source, this.source);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.source);
    }
}
