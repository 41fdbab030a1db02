package o;

import java.io.IOException;

public final class InvalidProtocolBufferException extends IOException {

    /**
     * Always null after construction; a caller must assign it if needed.
     */
    public validInGroup payload;

    public InvalidProtocolBufferException(String str) {
        super(str);
        this.payload = null;
    }
}
