package o;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * MQTT packet of one type with a message id; strings are a two-byte length and UTF-8 bytes.
 */
public abstract class WireMessage {
    private final byte type;
    protected int messageId;
    protected boolean duplicate;
    public DeliveryToken token;

    protected WireMessage(byte type) {
        this.type = type;
    }

    public int getMessageId() {
        return this.messageId;
    }

    public abstract byte[] getPayload() throws MessageException;

    protected abstract byte[] getVariableHeader() throws MessageException;

    protected abstract byte getMessageType();

    protected static String decodeUtf8(DataInputStream input) throws IOException {
        byte[] bytes = new byte[input.readUnsignedShort()];
        input.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    protected static void encodeUtf8(DataOutputStream output, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        output.writeShort(bytes.length);
        output.write(bytes);
    }
}
