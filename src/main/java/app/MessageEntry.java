package app;

/**
 * A final MessageBase subtype that passes its string straight to the base constructor.
 */
public final class MessageEntry extends MessageBase {
    public MessageEntry(String str) {
        super(str);
    }
}
