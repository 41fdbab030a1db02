package o;

import java.io.IOException;

/**
 * Thrown when a stream is reset. It carries the reset error code.
 */
public final class drawChild extends IOException {
    public final layoutChildWithKeyline errorCode;

    public drawChild(layoutChildWithKeyline errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
