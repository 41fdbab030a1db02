/*
 * Acknowledgement message with type byte 4 that carries the id of the message it acknowledges. The
 * id can be read from bytes or copied from the message itself, and it is written back as the
 * payload.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class IdAckMessage extends ControlMessage {
    public IdAckMessage(byte[] bytes) throws IOException {
        super((byte) 4);
        DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes));
        // Reads the first two bytes as a big-endian unsigned value from 0 to 65535. Fewer than two
        // bytes throws EOFException, and any further bytes are ignored.
        this.messageId = dataInputStream.readUnsignedShort();
        dataInputStream.close();
    }

    public IdAckMessage(IdentifiedMessage message) {
        super((byte) 4);
        this.messageId = message.getMessageId();
    }

    @Override // app.ControlMessage
    protected final byte[] getPayload() throws MessageException {
        return encodeMessageId();
    }
}
