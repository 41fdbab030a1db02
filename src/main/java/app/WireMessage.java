package app;

/**
 * MQTT packet of one type, as header bytes and body bytes.
 */
public abstract class WireMessage {
    protected final byte type;

    protected WireMessage(byte type) {
        this.type = type;
    }

    protected abstract byte[] getHeaderBytes() throws MessageException;

    protected abstract byte[] getBodyBytes() throws MessageException;
}
