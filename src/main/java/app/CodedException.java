/*
 * Checked exception that carries an integer error code; both constructors validate the message
 * before passing it to super.
 */
package app;

import android.text.TextUtils;

public final class CodedException extends Exception {
    public final int errorCode;

    public CodedException(String message, int errorCode) {
        super(checkMessage(message));
        this.errorCode = errorCode;
    }

    public CodedException(String message, Throwable cause) {
        super(checkMessage(message), cause);
        // The cause-wrapping constructor always sets the fixed code 13.
        this.errorCode = 13;
    }

    private static String checkMessage(String message) {
        // TextUtils.isEmpty is true for both null and zero-length strings.
        if (TextUtils.isEmpty(message)) {
            throw new IllegalArgumentException("Provided message must not be empty.");
        }
        return message;
    }
}
