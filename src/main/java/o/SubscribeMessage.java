/*
 * Holds a list of topic names with a QoS level for each and converts it to and from bytes. One
 * constructor parses received bytes: a two-byte message id, then pairs of a name and a QoS byte.
 * The other constructor takes parallel arrays and validates them. getVariableHeader writes the id
 * and getPayload writes the pairs, using the inherited encodeUtf8 and decodeUtf8 helpers.
 */
package o;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class SubscribeMessage extends WireMessage {
    private int count;
    private String[] names;
    private int[] qos;

    public SubscribeMessage(byte[] data) throws IOException {
        super((byte) 8);
        this.count = 0;
        // Parsed messages get fixed 10-slot arrays; an eleventh pair throws
        // ArrayIndexOutOfBoundsException, which the loop catches, so at most 10 pairs are kept.
        this.names = new String[10];
        this.qos = new int[10];
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        this.messageId = dataInputStream.readUnsignedShort();
        boolean done = false;
        // Topic/QoS pairs are read until the input runs out
        while (!done) {
            try {
                this.names[this.count] = decodeUtf8(dataInputStream);
                int[] qosLevels = this.qos;
                int index = this.count;
                // count is raised before the QoS byte is read, so a name with no following byte is
                // still counted, with QoS 0 from the fresh array.
                this.count = index + 1;
                qosLevels[index] = dataInputStream.readByte();
            } catch (Exception e) {
                // Any exception, including end of input, ends parsing and is not rethrown.
                done = true;
            }
        }
        dataInputStream.close();
    }

    public SubscribeMessage(String[] topicNames, int[] qosLevels) {
        super((byte) 8);
        // Both arrays must be non-null and the same length, and each QoS must be 0, 1 or 2; for
        // example, qos {0, 3} throws IllegalArgumentException.
        if (topicNames != null && qosLevels != null) {
            this.names = topicNames.clone();
            this.qos = qosLevels.clone();
            if (this.names.length != this.qos.length) {
                throw new IllegalArgumentException();
            }
            this.count = topicNames.length;
            for (int i : qosLevels) {
                if (i < 0 || i > 2) {
                    throw new IllegalArgumentException();
                }
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final byte[] getPayload() throws MessageException {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            // Each pair is written as the encoded name followed by one QoS byte, in array order,
            // for the first count entries.
            for (int i = 0; i < this.count; i++) {
                encodeUtf8(dataOutputStream, this.names[i]);
                dataOutputStream.writeByte(this.qos[i]);
            }
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            throw new MessageException(e);
        }
    }

    @Override
    protected final byte[] getVariableHeader() throws MessageException {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            // The id is written as two big-endian bytes, so id 10 becomes 0x00 0x0A.
            dataOutputStream.writeShort(this.messageId);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            throw new MessageException(e);
        }
    }

    @Override
    protected final byte getMessageType() {
        // The low bits are 2, with 8 OR'd in when duplicate is set: 2 for a first send, 10 for a
        // duplicate.
        return (byte) ((this.duplicate ? (byte) 8 : (byte) 0) | 2);
    }

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(super.toString());
        stringBuffer.append(" names:[");
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                stringBuffer.append(", ");
            }
            // Output after the superclass text looks like names:["a", "b"] qos:[0, 1].
            stringBuffer.append("\"").append(this.names[i]).append("\"");
        }
        stringBuffer.append("] qos:[");
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                stringBuffer.append(", ");
            }
            stringBuffer.append(this.qos[i]);
        }
        stringBuffer.append("]");
        return stringBuffer.toString();
    }
}
