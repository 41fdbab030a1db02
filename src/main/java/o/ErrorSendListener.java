package o;

/**
 * Passes a send failure's message to the owner's error callback when one is set, and always logs
 * it.
 */
public final class ErrorSendListener implements MessageSender.SendErrorListener {
    private MessageClient owner;

    @Override
    public final void onSendError(Exception e) {
        MessageClient owner = this.owner;
        String message = e.getMessage();
        ScannerCallback errorCallback = owner.errorCallback;
        if (errorCallback != null) {
            errorCallback.onError(message);
        }
        Logger.warn(owner.tag + ".errorSending " + e.getMessage());
    }

    public ErrorSendListener(MessageClient notifier) {
        this.owner = notifier;
    }
}
