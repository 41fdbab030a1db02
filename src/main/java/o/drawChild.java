package o;

import java.io.IOException;

/**
 * Thrown when a stream is reset. It carries the reset error code.
 */
public final class drawChild extends IOException {
    public final okhttp3.internal.http2.ErrorCode errorCode;

    public drawChild(okhttp3.internal.http2.ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
