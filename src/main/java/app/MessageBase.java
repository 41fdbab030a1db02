package app;

/**
 * Holds a message text.
 */
public class MessageBase {
    public final String text;

    public MessageBase(String text) {
        this.text = text;
    }
}
