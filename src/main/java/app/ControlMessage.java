package app;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * MQTT control packet of one type; getPayload gives the bytes after the fixed header.
 */
public abstract class ControlMessage implements IdentifiedMessage {
    private final byte type;
    protected int messageId;

    protected ControlMessage(byte type) {
        this.type = type;
    }

    protected abstract byte[] getPayload() throws MessageException;

    @Override
    public int getMessageId() {
        return this.messageId;
    }

    public String getName() {
        return Integer.toString(this.messageId);
    }

    public boolean hasResponse() {
        return true;
    }

    protected byte[] encodeMessageId() throws MessageException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(2);
            new DataOutputStream(bytes).writeShort(this.messageId);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new MessageException(e);
        }
    }
}
