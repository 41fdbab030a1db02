package app;

/**
 * A truck telegram that is empty or not framed by "<"/"STX" and ">"/"ETX".
 */
public final class TelegramException extends Exception {
    public TelegramException(String message) {
        super(message);
    }
}
