/*
 * Throwable that carries only a message, with no cause, and describes itself through ErrorInfo's
 * shared formatter.
 */
package app;

public final class MessageError extends Throwable implements ErrorInfo {
    @Override // app.ErrorInfo
    public final String describe() {
        return ErrorInfo.FORMATTER.format(this);
    }

    private MessageError(String str, byte b) {
        super(str, null);
    }

    public MessageError(String str) {
        this(str, (byte) 0);
    }

    @Override // app.ErrorInfo
    public final boolean hasMessage() {
        return true;
    }

    @Override // app.ErrorInfo
    public final boolean hasCause() {
        // The cause is always null because the constructor passes null to super.
        return false;
    }
}
