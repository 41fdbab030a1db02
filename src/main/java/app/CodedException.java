package app;

import android.text.TextUtils;

public final class CodedException extends Exception {
    public final int errorCode;

    public CodedException(String message, int errorCode) {
        // Null or empty messages are rejected before the superclass is constructed.
        if (TextUtils.isEmpty(message)) {
            throw new IllegalArgumentException("Provided message must not be empty.");
        }
        super(message);
        this.errorCode = errorCode;
    }

    public CodedException(String message, Throwable cause) {
        if (TextUtils.isEmpty(message)) {
            throw new IllegalArgumentException("Provided message must not be empty.");
        }
        super(message, cause);
        // This form takes no code, so every instance built through it carries 13.
        this.errorCode = 13;
    }
}
