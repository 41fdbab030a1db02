package o;

import java.io.Serializable;

/**
 * Serializable holder for a byte array and a CharSequence, neither of which is set here.
 */
public final class run implements Serializable {
    private byte[] bytes;
    private CharSequence text;

    @Override
    public final String toString() {
        throw null;
    }
}
